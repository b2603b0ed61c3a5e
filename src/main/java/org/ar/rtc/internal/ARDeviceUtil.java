/*
 * Samples device and process load figures for the SDK and reports app foreground and background
 * changes. The CPU helpers read /proc/stat and /proc/<pid>/stat, take two readings 360 ms apart
 * and divide the deltas. The memory helpers combine ActivityManager figures with /proc/meminfo,
 * converting bytes to kilobytes so that numerator and denominator share a unit. The constructor
 * finds the Application by reflection and registers lifecycle callbacks that count started
 * activities and call LifecycleEvent when that count moves from 0 to 1 and back to 0. release
 * unregisters those callbacks, and most getters return 0 on the failures they catch.
 */
package org.ar.rtc.internal;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;

public class ARDeviceUtil {
    /**
     * Receiver of foreground and background changes; when null, the callbacks still keep counting
     * but report nothing.
     */
    private LifecycleEvent lifecycleEvent;
    /**
     * Number of tracked activities that have started and not yet stopped; only the lifecycle
     * callbacks change it, and its moves between 0 and 1 trigger lifecycleEvent.
     */
    private int activityCounter = 0;
    /**
     * The activities whose start this instance saw; a stop of any other activity, started before
     * the callbacks were registered, is not counted.
     */
    private final Set<Activity> startedActivities = new HashSet<>();
    /**
     * Set by getApplication through reflection and left null if that lookup fails; besides
     * registration, only release uses it.
     */
    private Application application;
    /**
     * The registered callbacks, kept so release can unregister them; null before registration and
     * after release.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Source of the ActivityManager used by the memory getters.
     */
    private Context context;
    /**
     * Rounds to two decimals with the default HALF_EVEN mode; callers format a value and parse it
     * back to get a rounded double.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("######0.00");

    /**
     * Receives true when the last tracked activity stops and false when the first one starts.
     */
    public interface LifecycleEvent {
        public void onBackGround(boolean isBack);
    }


    public ARDeviceUtil(Context context, LifecycleEvent lifecycleEvent) {

        this.context = context;
        this.lifecycleEvent = lifecycleEvent;
        // Registers the lifecycle callbacks during construction, so each new instance adds another
        // registration on the application until its release.
        getApplication();
    }

    /**
     * 获取CPU型号
     * @return
     */
    public String getCpuName() {

        // Reads /proc/cpuinfo to the end and keeps only its last line; when that line contains
        // "Hardware", the text after the first colon and the whitespace that follows is returned,
        // so "Hardware\t: foo" gives "foo".
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = "";
            String newText = "";
            while((text = br.readLine()) != null) {
                newText = text;
            }
            br.close();
            if (newText.contains("Hardware")) {
                return newText.split(":\\s+", 2)[1];
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Fallback when the file can't be read or its last line is not a Hardware line.
        return Build.HARDWARE;
    }

    /**
     * 获取cpu使用率
     * @return
     */
    public double getCpuUsage() {

        long cpuRateDelay = 360L;
        long idleCpuTime1 = 0, idleCpuTime2 = 0, totalCpuTime1 = 0, totalCpuTime2 = 0;
        // On API 26 and above the method returns 0 without touching /proc/stat.
        if (Build.VERSION.SDK_INT >= 26) {
            return 0;
        }
        try {
            RandomAccessFile  reader = new RandomAccessFile("/proc/stat", "r");
            String load = reader.readLine();

            // The first /proc/stat line starts with "cpu" and two spaces, so splitting on single
            // spaces leaves an empty token at index 1; indices 2 to 8 are then user, nice, system,
            // idle, iowait, irq and softirq.
            String[] toks = load.split(" ");

            // Index 5 (idle) is kept apart, and the busy total sums the other six fields without
            // it.
            idleCpuTime1 = Long.parseLong(toks[5]);
            totalCpuTime1 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) + Long.parseLong(toks[8]);

            try {
                // Waits 360 ms between samples; an interrupt only ends the wait early, and the
                // second sample is still taken.
                Thread.sleep(cpuRateDelay);
            }catch(Exception e){}
            // Rewinds the same file so the second readLine returns fresh counters instead of the
            // following line.
            reader.seek(0);
            load = reader.readLine();
            reader.close();

            toks = load.split(" ");

            idleCpuTime2 = Long.parseLong(toks[5]);
            totalCpuTime2 = Long.parseLong(toks[2]) + Long.parseLong(toks[3]) + Long.parseLong(toks[4])
                    + Long.parseLong(toks[6]) + Long.parseLong(toks[7]) +Long.parseLong(toks[8]);

        } catch (IOException e) {

            e.printStackTrace();
            return 0;
        }

        // Example: busy time rising from 300 to 390 (90) while idle rises from 1000 to 1010 (10)
        // gives 100 * 90 / 100 = 90.0 percent. The denominator is a double, so two equal samples
        // give NaN instead of an exception, and this result is not rounded.
        long timeNumerator = totalCpuTime2 - totalCpuTime1;
        double timeDenominator = (totalCpuTime2 + idleCpuTime2) - (totalCpuTime1 + idleCpuTime1);
        return 100 * timeNumerator / timeDenominator;

    }

    /**
     * 获取sdk 自身应用使用内存
     * @return
     */
    public int getProcessMemUsage() {
        // Stays 0 when any step of the lookup throws.
        int memSize = 0;
        try {
            ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);

            int myPid = android.os.Process.myPid();

            int[] myMempid = new int[] { myPid };
            // getTotalPss reports kilobytes, which matches the KB total from getTotalMem.
            Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(myMempid);
            // getProcessMemoryInfo returns one entry per pid passed, so index 0 belongs to this
            // process.
            memSize = memoryInfo[0].getTotalPss();
        } catch (Exception e) {
        }
        return memSize;
    }

    /**
     * 获取sdk 自身应用使用内存百分比
     * @return
     */
    public double getProcessPercentValue() {
        double percentValueDouble;
        try {
            // Example: 204800 KB of PSS over a total of 4194304 KB gives 4.8828125, which is
            // formatted to "4.88" and parsed to 4.88. If the total is 0 the quotient is not
            // finite, and any exception from formatting or parsing returns 0.
            percentValueDouble = Double.parseDouble(decimalFormat.format((double) getProcessMemUsage() / getTotalMem() * 100));
        } catch (Exception e) {
            return 0;
        }
        return percentValueDouble;
    }

    /**
     * 获取系统总内存(KB)
     * @return
     */
    private long getTotalMem() {
        try {
            ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            manager.getMemoryInfo(outInfo);
            // totalMem is in bytes; dividing by 1024 gives kilobytes to match getTotalPss.
            return outInfo.totalMem/1024;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 获取系统已用内存百分比
     * @return
     */
    public double getSysUsedPercentValue() {

        double percent = 0;
        try {
            FileReader fileReader = new FileReader("/proc/meminfo");
            BufferedReader bufferedReader = new BufferedReader(fileReader, 2048);
            String memoryLine = bufferedReader.readLine();
            // Reads only the first line of /proc/meminfo and cuts it from "MemTotal:"; stripping
            // every non-digit then leaves the kilobyte count, so "MemTotal:  3881236 kB" becomes
            // 3881236.
            String subMemoryLine = memoryLine.substring(memoryLine.indexOf("MemTotal:"));
            bufferedReader.close();
            long totalMemorySize = Integer.parseInt(subMemoryLine.replaceAll("\\D+", ""));
            // availMem is in bytes, so dividing by 1024 brings it to the kilobytes of the total.
            long availableSize =  getAvailableMemory() / 1024 ;

            // Example: a total of 4000000 KB with 1000000 KB available gives 3000000 / 4000000 *
            // 100 = 75.0.
            percent = (double) (totalMemorySize - availableSize) / totalMemorySize * 100;
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }

        // Only the success path rounds; the IOException path returns 0 directly.
        percent = Double.parseDouble(decimalFormat.format(percent));
        return percent;
    }

    /**
     * 获取系统剩余RAM
     * @return
     */
    private long getAvailableMemory() {// 获取android当前可用内存大小
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            // Bytes the system reports as available; the caller converts them to kilobytes.
            return memoryInfo.availMem;
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * 获取应用cpu占用率
     * @return
     */
    public double getProcessCpuRate() {
        try {
            // Samples total and process CPU ticks, blocks the calling thread for 360 ms, then
            // samples again; the share is the process delta over the total delta, so a total rise
            // of 200 ticks with a process rise of 10 gives 5.0. Any exception, including an
            // interrupt of the sleep, returns 0.
            float totalCpuTime1 = getTotalCpuTime();
            float processCpuTime1 = getAppCpuTime();
            Thread.sleep(360);

            float totalCpuTime2 = getTotalCpuTime();
            float processCpuTime2 = getAppCpuTime();
            float cpuRate = 100 * (processCpuTime2 - processCpuTime1) / (totalCpuTime2 - totalCpuTime1);
            return Double.parseDouble(decimalFormat.format(cpuRate));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取系统总CPU使用时间
     * @return
     */
    public long getTotalCpuTime() {
        String[] cpuInfos = null;
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (Exception ex) {
        }
        long totalCpu = 0;

        try {
            // Sums tokens 2 to 8 of the first /proc/stat line (user through softirq, idle
            // included, unlike getCpuUsage); a failed read leaves cpuInfos null, and the exception
            // this causes is caught, returning 0.
            if (cpuInfos.length >= 8) {
                totalCpu = Long.parseLong(cpuInfos[2]) + Long.parseLong(cpuInfos[3]) + Long.parseLong(cpuInfos[4])
                        + Long.parseLong(cpuInfos[6]) + Long.parseLong(cpuInfos[5]) + Long.parseLong(cpuInfos[7])
                        + Long.parseLong(cpuInfos[8]);
            }
        } catch (Exception e) {
        }
        return totalCpu;
    }

    /**
     * 获取应用占用的CPU时间
     * @return
     */
    public long getAppCpuTime() {
        String[] cpuInfos = null;
        try {
            int pid = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    new FileInputStream("/proc/" + pid + "/stat")), 1000);
            String load = reader.readLine();
            reader.close();
            cpuInfos = load.split(" ");
        } catch (IOException e) {
            e.printStackTrace();
        }
        long appCpuTime = 0;

        try {
            // After /proc/<pid>/stat is split on spaces, indices 13 to 16 are utime, stime, cutime
            // and cstime in clock ticks, the same unit as /proc/stat, so getProcessCpuRate can
            // divide them. This holds only while the process name field contains no spaces, and a
            // failed read leaves cpuInfos null, which ends in 0.
            if (cpuInfos.length >= 16) {
                appCpuTime = Long.parseLong(cpuInfos[13])
                        + Long.parseLong(cpuInfos[14]) + Long.parseLong(cpuInfos[15])
                        + Long.parseLong(cpuInfos[16]);
            }
        }catch (Exception e) {
        }
        return appCpuTime;
    }

    /**
     * Obtains the Application from the hidden ActivityThread.currentActivityThread() and its
     * mInitialApplication field, so the caller's Context need not be an Application. Each
     * successful call registers a new callback object and overwrites lifecycleCallbacks, so
     * release unregisters only the latest one. Each listed reflection exception is printed and
     * leaves no callbacks registered.
     */
    public void getApplication() {
        try {
            Class activityThread = Class.forName("android.app.ActivityThread");
            Field mInitialApplication = activityThread.getDeclaredField("mInitialApplication");
            Method currentActivityThread = activityThread.getMethod("currentActivityThread");

            Object invoke = currentActivityThread.invoke(null);
            mInitialApplication.setAccessible(true);
            application = (Application) mInitialApplication.get(invoke);
            if (application != null) {
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                    @Override
                    public void onActivityCreated(Activity activity, Bundle bundle) {

                    }

                    @Override
                    public void onActivityStarted(Activity activity) {
                        // Recorded so that the later stop of this activity is counted.
                        startedActivities.add(activity);
                        activityCounter++;
                        // Only the move from zero started activities to one reports the
                        // foreground.
                        if (activityCounter == 1) {
                            if (lifecycleEvent != null) {

                                lifecycleEvent.onBackGround(false);
                            }
                        }
                    }

                    @Override
                    public void onActivityResumed(Activity activity) {

                    }

                    @Override
                    public void onActivityPaused(Activity activity) {

                    }

                    @Override
                    public void onActivityStopped(Activity activity) {
                        if (!startedActivities.remove(activity)) {
                            return;
                        }
                        activityCounter--;
                        // Reaching 0 means every tracked activity has stopped, which is reported
                        // as the background.
                        if (activityCounter == 0) {
                            if (lifecycleEvent != null) {
                                lifecycleEvent.onBackGround(true);
                            }
                        }
                    }

                    @Override
                    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                    }

                    @Override
                    public void onActivityDestroyed(Activity activity) {

                    }
                });
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unregisters the lifecycle callbacks, so a released instance no longer signals.
     */
    public void release() {
        // lifecycleCallbacks is only set after application was found non-null, so application is
        // non-null here; nulling the field makes a second release do nothing.
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }
}
