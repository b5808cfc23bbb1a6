// Stand-in for Yandex Mobile Ads' ImpressionData: the data of an ad impression.
package com.yandex.mobile.ads.common;

/**
 * Empty here, unlike the real interface, which gives the raw impression data through getRawData.
 */
public interface ImpressionData {
}
