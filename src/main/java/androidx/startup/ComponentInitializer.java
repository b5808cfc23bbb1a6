/*
 * Runs the startup initializers named in a metadata Bundle and caches each created object by
 * class. discoverAndInitialize scans the Bundle for keys whose value equals the androidx_startup
 * string and records the matching Initializer classes in discovered. It then hands each one to
 * doInitialize, which builds dependencies depth-first before the component itself and stores every
 * result in initialized. One HashSet passed down the recursion tracks the classes under
 * construction, so a cycle fails at once. Only getInstance takes a lock; the other methods take
 * none.
 */
package androidx.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import com.powertools.fast.cleaner.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Builds each startup component at most once and caches its result by class. The shared instance
 * is obtained through getInstance.
 */
public final class ComponentInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    public static volatile ComponentInitializer instance;
    public final Context context;
    /**
     * Grows across calls. Every scan walks the whole set, and doInitialize returns the cached
     * result for classes already built.
     */
    public final HashSet<Class<?>> discovered;
    /**
     * Maps a class to the object its create returned. A class is added only after its create
     * succeeds.
     */
    public final HashMap<Class<?>, Object> initialized;
    public ComponentInitializer(Context context) {
        // The application context is kept so the shared instance never holds on to an Activity.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet<>();
        this.initialized = new HashMap<>();
    }
    /**
     * Only the first caller's context is used. Later arguments are ignored.
     */
    public static ComponentInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized(lock) {
                if (instance == null) {
                    instance = new ComponentInitializer(context);
                }
            }
        }
        return instance;
    }

    public final void discoverAndInitialize(Bundle metadata) {
        try {
            String startup = this.context.getString(R.string.androidx_startup);
            // A null bundle does nothing.
            if (metadata != null) {
                // Created fresh for each scan and shared by every doInitialize call made during
                // that scan.
                HashSet initializing = new HashSet();
                Iterator keys = metadata.keySet().iterator();

                // Collect every metadata entry whose value marks it as a startup initializer.
                while(keys.hasNext()) {
                    String key = (String)keys.next();
                    // A value that is not a String reads as null, never equals the marker, and is
                    // skipped.
                    String value = metadata.getString(key, (String)null);
                    if (startup.equals(value)) {
                        // A listed class that cannot be loaded ends the whole scan with StartupException.
                        // Classes not assignable to Initializer are skipped silently.
                        Class clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discovered.add(clazz);
                        }
                    }
                }

                // May also hold classes found by earlier calls. The initialized check in
                // doInitialize skips those.
                Iterator pendingIterator = this.discovered.iterator();

                while(pendingIterator.hasNext()) {
                    Class initializer = (Class)pendingIterator.next();
                    this.doInitialize(initializer, initializing);
                }
            }

        } catch (ClassNotFoundException exception) {
            throw new StartupException(exception);
        }
    }
    /**
     * initializing holds the classes on the current build path. Meeting one of them again means a
     * dependency cycle.
     */
    public final Object doInitialize(Class clazz, HashSet initializing) {
        try {
            if (androidx.tracing.Trace.isEnabled()) {
                Trace.beginSection(clazz.getSimpleName());
            }

            // For example, A depends on B and B depends on A. Building A adds A, recursing into B
            // adds B, and B's dependency A is not yet initialized, so doInitialize(A) finds A in
            // the set and throws.
            if (initializing.contains(clazz)) {
                String message = String.format("Cannot initialize %s. Cycle detected.", clazz.getName());
                throw new IllegalStateException(message);
            } else {
                if (!this.initialized.containsKey(clazz)) {
                    initializing.add(clazz);

                    try {
                        // Needs a no-argument constructor. Reflection failures land in the catch
                        // below and become a StartupException.
                        Initializer component = (Initializer) clazz.getDeclaredConstructor().newInstance();
                        List dependencies = component.dependencies();
                        // Dependencies are initialized before the component itself.
                        if (!dependencies.isEmpty()) {
                            Iterator dependencyIterator = dependencies.iterator();

                            while (dependencyIterator.hasNext()) {
                                Class dependency = (Class) dependencyIterator.next();
                                // Dependencies already built are skipped. Their results are not
                                // passed to create, which receives only the application context.
                                if (!this.initialized.containsKey(dependency)) {
                                    this.doInitialize(dependency, initializing);
                                }
                            }
                        }

                        Object result = component.create(this.context);
                        // Removed only after success and then cached, so a later request returns
                        // the same object without rebuilding.
                        initializing.remove(clazz);
                        this.initialized.put(clazz, result);
                    } catch (Throwable exception) {
                        // Any failure, including a cycle found deeper, is rethrown wrapped in StartupException.
                        throw new StartupException(exception);
                    }
                }

                Object value = this.initialized.get(clazz);
                return value;
            }
        } finally {
            Trace.endSection();
        }
    }
}
