// Stand-in for Google UMP's FormError: the error of a failed consent update or form.
package com.google.android.ump;

public class FormError {
}
