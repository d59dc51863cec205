/*
 * Builds a device report step by step and hands its text to the host Context. start() registers a
 * ConnectivityWatcher whose NetworkStateListener holds this object. Each proceed() call moves the
 * state field on. State 0 fills the DiscoverReporter with identifiers and sends a probe through
 * the handler. State 1 runs straight into the real-IP lookup. State 3 cancels that lookup and
 * delivers the report. RealIpTask calls back into reportRealIps, which records addresses and, when
 * peers remain, calls proceed() again.
 */
package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.xiaomi.metoknlp.common.ProfileSource;
import com.xiaomi.metoknlp.ResultSink;
import com.xiaomi.metoknlp.MetokSettings;

import java.util.ArrayList;
import java.util.HashMap;

public class DeviceDiscover {
    private NetworkStateListener networkListener;
    private Context context;
    private static DeviceDiscover sInstance;
    /**
     * Static, so one value is shared, and it is re-read from MetokSettings on every lookup.
     */
    private static String sServerUrl;
    Object lock = new Object();
    private ConnectivityWatcher connectivityWatcher;
    /**
     * Step counter for proceed(). It is 3 while the real-IP lookup runs and 4 once the result is
     * delivered. Values above 3 hit the default case, so later calls do nothing.
     */
    int state = 0;
    RealIpTask realIpTask;
    DiscoverReporter reporter = new DiscoverReporter();
    Handler handler = new DiscoverHandler(this);

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DeviceDiscover getInstance() {
        if (sInstance == null) {
            sInstance = new DeviceDiscover();
        }
        return sInstance;
    }

    /**
     * The Context must also implement ResultSink, because notifyResult casts it to that type.
     */
    public void start(Context context) {
        this.context = context;
        this.networkListener = new NetworkStateListener(this);
        this.connectivityWatcher = new ConnectivityWatcher(context);
        this.connectivityWatcher.register();
        this.connectivityWatcher.setListener(this.networkListener);
    }

    /**
     * Drops both references so a later start() builds fresh ones. The null check makes a second
     * call harmless.
     */
    public void stop() {
        if (this.connectivityWatcher != null) {
            this.connectivityWatcher.unregister();
            this.connectivityWatcher.release();
            this.connectivityWatcher = null;
        }
        this.networkListener = null;
    }

    public void pause() {
        if (this.connectivityWatcher != null) {
            this.connectivityWatcher.pause();
        }
    }

    // Advances the discovery state machine by one step.
    void proceed() {
        MetokSettings metokSettings = MetokSettings.getInstance();
        // While discovery is disabled the call is ignored and state stays put, so the same step
        // runs on the next enabled call.
        if (!metokSettings.isEnabled()) {
            return;
        }
        switch (this.state) {
            case 0:
                this.state = 1;
                reportDeviceInfo();
                if (this.reporter != null) {
                    startScan();
                    return;
                }
                return;
            case 1:
                this.state = 2;
                // nextStep re-enters proceed(), so one call moves state 1 to 2 to 3 and starts
                // fetchRealIp.
                nextStep();
                return;
            case 2:
                this.state = 3;
                fetchRealIp();
                return;
            case 3:
                this.state = 4;
                // Stops the lookup if it is still running and drops it before the report is
                // delivered in state 4.
                this.realIpTask.cancel(true);
                this.realIpTask = null;
                notifyResult();
                return;
            default:
                return;
        }
    }

    private void fetchRealIp() {
        this.realIpTask = new RealIpTask(this);
        sServerUrl = MetokSettings.getInstance().getServerUrl();
        // The task's only argument is the configured server URL with the real-IP path appended.
        this.realIpTask.execute(new String[]{new StringBuffer(sServerUrl).append("/api/v2/realip").toString()});
    }

    private void nextStep() {
        proceed();
    }

    private void notifyResult() {
        // Delivers only in state 4, so an earlier call does nothing.
        if (this.state == 4 && this.reporter != null) {
            String report = this.reporter.getReport().getContent().toString();
            ((ResultSink) this.context).onResult(report);
        }
    }

    private void reportDeviceInfo() {
        String deviceId = DeviceIdentity.getDeviceId(this.context);
        String secondaryId = DeviceIdentity.getId(this.context, 2);
        String primaryId = DeviceIdentity.getId(this.context, 1);
        // All three identifiers must be present; if any is null, no field is set on the reporter,
        // not even model or timing.
        if (!(deviceId == null || secondaryId == null || primaryId == null || this.reporter == null)) {
            this.reporter.setModel(Build.MODEL).setProfile(ProfileSource.getProfile()).setDeviceId(deviceId).setSecondaryId(secondaryId).setPrimaryId(primaryId).setStartTime(ReportTiming.getStart()).setEndTime(ReportTiming.getEnd());
        }
    }

    private void startScan() {
        ProbeSender.send(this.context, this.handler, 0);
    }

    // Called by RealIpTask with the addresses it resolved.
    void reportRealIps(HashMap hashMap) {
        if (hashMap != null) {
            String networkKey = DeviceIdentity.getNetworkKey(this.context);
            if (!(this.reporter == null || networkKey == null)) {
                this.reporter.setNetworkKey(networkKey);
                // The entry under the current network key becomes the real IP. It is not removed,
                // so it also counts among the peers below.
                if (hashMap.containsKey(networkKey)) {
                    this.reporter.setRealIp((String) hashMap.get(networkKey));
                }
            }
            String deviceKey = DeviceIdentity.getDeviceKey(this.context);
            // Drops this device's own entry from the caller's map so it is not listed as a peer.
            if (!(deviceKey == null || !hashMap.containsKey(deviceKey))) {
                hashMap.remove(deviceKey);
            }
            // Advances only if an entry is left. Example: {net:a, dev:b, x:c} gives real IP a,
            // drops b, sets peers [a, c], then calls proceed().
            if (this.reporter != null && hashMap.size() > 0) {
                this.reporter.setPeerIps(new ArrayList(hashMap.values()));
                proceed();
            }
        }
    }
}
