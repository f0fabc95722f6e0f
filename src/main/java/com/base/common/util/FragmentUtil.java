/*
 * Switches tabs inside one container. Fragments are registered by id in mFragments, and changeTab
 * builds one transaction that hides every other fragment and then shows the target, or adds it on
 * first use. mAdded records which registered fragments have been added, and mCurrentId records the
 * last tab shown.
 */
package com.base.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps fragments by id in one container and shows one of them at a time.
 */
public class FragmentUtil {
    private final FragmentManager mManager;
    private final int mContainerId;
    private final Map<Integer, Fragment> mFragments = new HashMap<>();
    /** Fragments this util has added, counted from the add call (the commit runs later). */
    private final Set<Fragment> mAdded = new HashSet<>();
    /**
     * Stays -1 until the first changeTab whose id is registered.
     */
    private int mCurrentId = -1;

    public FragmentUtil(FragmentManager manager, int containerId) {
        this.mManager = manager;
        this.mContainerId = containerId;
    }

    /**
     * Registers the fragment under id; it is added to the container on its first changeTab.
     */
    public void add2Map(Fragment fragment, int id) {
        if (fragment != null) {
            // Registering again under the same id replaces the map entry.
            mFragments.put(id, fragment);
        }
    }

    public boolean hasFragment(int id) {
        return mFragments.containsKey(id);
    }

    public Fragment getF(int id) {
        return mFragments.get(id);
    }

    public int getCurrentId() {
        return mCurrentId;
    }

    /**
     * Shows the fragment of id and hides every other fragment in the container, including ones
     * the manager restored after a recreate.
     */
    public void changeTab(int id) {
        Fragment target = mFragments.get(id);
        if (target == null) {
            return;
        }
        FragmentTransaction transaction = mManager.beginTransaction();
        for (Fragment fragment : mFragments.values()) {
            if (fragment != target && mAdded.contains(fragment)) {
                transaction.hide(fragment);
            }
        }
        // Fragments the manager holds in this container that this helper never added, such as ones
        // restored after recreation, are hidden as well so they cannot cover the target.
        for (Fragment fragment : mManager.getFragments()) {
            if (fragment.getId() == mContainerId && !mAdded.contains(fragment)) {
                transaction.hide(fragment);
            }
        }
        if (mAdded.contains(target)) {
            transaction.show(target);
        } else {
            transaction.add(mContainerId, target);
            // The fragment is recorded here, before the commit runs, so a second changeTab before
            // the commit shows it instead of adding it twice.
            mAdded.add(target);
        }
        mCurrentId = id;
        // commitAllowingStateLoss lets a switch made after onSaveInstanceState go through instead
        // of throwing, but that change is not saved with the state.
        transaction.commitAllowingStateLoss();
    }
}
