// Stand-in for RoboSpice's SpiceManager: its runner thread takes queued requests, runs them on
// the worker threads and hands each result or failure to the request's listeners on the main
// thread.
package com.octo.android.robospice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.CachedSpiceRequest;
import com.octo.android.robospice.request.listener.RequestListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;

import roboguice.util.temp.Ln;

public class SpiceManager implements Runnable {
    public static int runnerCount;

    public final Map<CachedSpiceRequest, Set<RequestListener>> requestListeners = new HashMap<>();
    public final BlockingQueue<CachedSpiceRequest> requestQueue = new LinkedBlockingQueue<>();
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WeakReference<Context> contextReference;
    public ExecutorService executor;
    public Thread runner;
    public volatile boolean stopped = true;

    public synchronized boolean isStarted() {
        return runner != null;
    }

    @Override
    public void run() {
        while (!stopped) {
            try {
                CachedSpiceRequest request = requestQueue.take();
                // Each request is run as it arrives, with no priority order or merging of requests
                // with the same cache key, as RoboSpice does.
                executor.execute(() -> process(request));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    void process(CachedSpiceRequest request) {
        Object result = null;
        SpiceException failure = null;
        try {
            // Always loads from the network; nothing is read from or written to a cache, unlike
            // RoboSpice, which can serve and store results through its cache.
            result = request.request.loadDataFromNetwork();
        } catch (Exception e) {
            failure = new SpiceException("Request failed", e);
        }
        Set<RequestListener> listeners;
        synchronized (requestListeners) {
            listeners = requestListeners.remove(request);
        }
        if (listeners == null) {
            return;
        }
        List<RequestListener> targets;
        synchronized (listeners) {
            targets = new ArrayList<>(listeners);
        }
        final Object data = result;
        final SpiceException error = failure;
        mainHandler.post(() -> {
            for (RequestListener listener : targets) {
                if (error == null) {
                    listener.onRequestSuccess(data);
                } else {
                    listener.onRequestFailure(error);
                }
            }
        });
    }

    /** Ends the runner and waits for it. */
    public synchronized void stop() throws InterruptedException {
        stopped = true;
        runner.interrupt();
        runner.join();
        runner = null;
        executor.shutdown();
        Ln.d("SpiceManager stopped.");
    }

    public static final class RunnerThreadFactory implements ThreadFactory {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "SpiceWorker");
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        }
    }
}
