/*
 * Keeps a process‑wide list of open activities through soft references, ordered from oldest at
 * index 0 to newest at the end. pushActivity appends and then trims the list to maxSize.
 * removeActivity and popActivity take entries out, and finishAll drains the list and finishes each
 * activity still held. After removals and after finishAll, it reports through an optional listener
 * whether the list became empty.
 */
package com.calverex.smart.sassactivator.accesscontrol.manager;

import android.app.Activity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * 应用管理类
 */
public final class AppManager {
    /**
     * Static, so it outlives any single AppManager object. Soft references let the garbage
     * collector reclaim an activity under memory pressure, after which get returns null.
     */
    private static ArrayList<SoftReference<Activity>> activityStack;// 以软引用的方式持有Activity
    /**
     * A value of 0 turns trimming off. Any positive value caps the number of entries after each
     * push.
     */
    private int maxSize = 0;
    private AppManager() {
        if(activityStack == null)
            activityStack = new ArrayList<>(20);
    }
    /**
     * Removes the entry at index 1 again and again, so the first pushed activity and the newest
     * ones survive. For example, with maxSize 3 and 5 entries, indexes 1 and 2 of the original
     * list are removed and finished, which leaves the entries that were at 0, 3 and 4.
     */
    private void trimActivities(int maxSize){
        if(maxSize==0)
            return;
        int size = getInstance().getActivityCount();
        while (size > maxSize){
            size--;
            // Removing at index 1 also shifts the later entries down, and a popped null, meaning a
            // reclaimed activity, is skipped without a finish call.
            Activity activity = getInstance().popActivity(1);
            if(activity!=null)
                activity.finish();
        }
    }

    private static AppManager instance;
    /**
     * Lazy and unsynchronized, so it should be called from a single thread, normally the main
     * thread.
     */
    public static AppManager getInstance(){
        if(instance ==null){
            instance = new AppManager();
        }
        return instance;
    }
    public int getActivityCount(){
        return activityStack.size();
    }
    /**
     * Returns null when the list is empty or the index is out of range. It also returns null when
     * the referent was already reclaimed, but in that case the entry is still removed.
     */
    public Activity popActivity(int currentIndex){
        int size = activityStack.size();
        if(size==0)
            return null;
        if(currentIndex<0 || currentIndex>= size)
            return null;
        SoftReference<Activity> reference = activityStack.remove(currentIndex);
        if (reference == null) {
            return null;
        }else {
            return reference.get();
        }
    }
    /**
     * Walks from the newest entry down and drops null references it passes. It removes the first
     * entry whose activity equals the argument, then stops.
     */
    public void removeActivity(Activity activity){
        if(activity == null)
            return;
        int size = activityStack.size();
        // An already empty list still triggers onAllClosed(false), so the listener hears about it
        // even though nothing was removed.
        if(size == 0){
            if(closeListener != null)
                closeListener.onAllClosed(false);
            return;
        }
        for(int i=size-1; i>=0; i--){
            SoftReference<Activity> reference = activityStack.get(i);
            if (reference == null) {
                activityStack.remove(i);
            }else {
                Activity item = reference.get();
                // Reclaimed referents give null, which never equals a non‑null activity, so those
                // entries are kept and skipped.
                if(activity.equals(item)){
                    activityStack.remove(i);
                    if(activityStack.size() == 0){
                        if(closeListener != null)
                            closeListener.onAllClosed(false);
                    }
                    break;
                }else {
                    if(activityStack.size() == 0){
                        if(closeListener != null)
                            closeListener.onAllClosed(false);
                    }
                }
            }
        }
    }
    public void pushActivity(Activity activity){
        if(activity==null)
            return;
        activityStack.add(new SoftReference<Activity>(activity));
        trimActivities(maxSize);
    }

    /**
     * Takes entries from the front, so activities are finished from oldest to newest. It reports
     * true to mark that the list was cleared by this call rather than by single removals.
     */
    public void finishAll(){
        if(activityStack != null){
            while (!activityStack.isEmpty())
            {
                SoftReference<Activity> reference = activityStack.remove(0);
                if (reference != null && reference.get() != null)
                {
                    Activity item = reference.get();
                    if (item != null)
                        item.finish();
                }
            }
        }
        if(closeListener != null)
            closeListener.onAllClosed(true);
    }
    /**
     * Callback for the list becoming empty. The flag is true from finishAll and false from
     * removeActivity.
     */
    public interface OnAllActivityClosed{
        void onAllClosed(boolean isCloseActively);
    }
    private OnAllActivityClosed closeListener;

}
