/*
 * Static helpers that query and change a FragmentManager's fragments and back stack. They find the
 * top back-stack fragment, pop or hide fragments by type, count fragments of a type, and run a
 * callback when a count matches. Type matching uses Class.isInstance, so subclasses match as well.
 * Every method except the two-argument getFragmentByTag swallows exceptions, so a failure gives
 * null, the default count or no action.
 */
package com.pelvatro.app.features.core.presentation.utils;

import Interfaces.DoActionFragmentListener;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public class FragmentUtils {
    /**
     * With an empty back stack the index is -1, the entry is null and the lookup runs with a null
     * tag. A fragment is found only if it was added with a tag equal to its back-stack entry name.
     */
    public static Fragment getLastFragmentBackStack(FragmentManager fragmentManager) {
        try {
            int lastFragmentIndex = fragmentManager.getBackStackEntryCount() - 1;
            FragmentManager.BackStackEntry backEntry = lastFragmentIndex != -1 ? fragmentManager.getBackStackEntryAt(lastFragmentIndex) : null;
            return fragmentManager.findFragmentByTag(backEntry != null ? backEntry.getName() : null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * At the first fragment of the given type, a null tag pops only the top entry and returns. A
     * non-null tag pops everything up to and including the newest entry with that name, and this
     * repeats for each further match. The pops are queued, not applied during the loop.
     */
    public static void popAllSameFragment(final FragmentManager fragmentManager, final Class<? extends Fragment> fragment, final String tag) {
        try {
            for (Fragment frg : fragmentManager.getFragments()) {
                if (!fragment.isInstance(frg)) continue;
                if (tag == null) { fragmentManager.popBackStack(); return;}
                fragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Objects.equals lets a null tag match untagged fragments. The labeled block lets break skip
     * the listener call, when the tag differs or the listener is null, without leaving the loop.
     */
    public static void doInAllSameFragment(final FragmentManager fragmentManager, final Class<? extends Fragment> fragment, final String tag, final DoActionFragmentListener listener) {
        try {
            for (Fragment frg : fragmentManager.getFragments()) {
                if (!fragment.isInstance(frg)) continue;
                if1:{
                    if (!Objects.equals(tag, frg.getTag()) || listener == null) break if1;
                    listener.doActionIn(frg);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Queues one popBackStack per fragment held by the manager, so the number of fragments, not
     * back-stack entries, sets how many pops are requested.
     */
    public static void popAllFragments(final FragmentManager fragmentManager) {
        try {
            for (Fragment frg : fragmentManager.getFragments()) {
                fragmentManager.popBackStack();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Fragments of the given type are skipped, so one pop is queued for each fragment that is not
     * an instance of it.
     */
    public static void popAllFragmentsWithException(final FragmentManager fragmentManager, final Class<? extends Fragment> fragment) {
        try {
            for (Fragment frg : fragmentManager.getFragments()) {
                if (fragment.isInstance(frg)) continue;
                fragmentManager.popBackStack();
            }
        } catch (Exception ignored) {
        }
    }

    public static int getBackStackCountOfSame(final FragmentManager fragmentManager, final Class<? extends Fragment> fragment) {
        // Counting starts at 1, so two matching fragments give 3 and none gives 1.
        int count = 1;
        try {
            for (Fragment frg : fragmentManager.getFragments()) {
                if (!fragment.isInstance(frg)) continue;
                ++count;
            }
        } catch (Exception ignored) {
        }
        return count;
    }

    public static void runWhenBackStackCountOfSameIs(final FragmentManager fragmentManager, final Class<? extends Fragment> fragment, final int count, final Runnable runnable) {
        try {
            // The count compared here includes the +1 start of getBackStackCountOfSame.
            int number = FragmentUtils.getBackStackCountOfSame(fragmentManager, fragment);
            if (number == count && runnable != null) {
                runnable.run();
            }
        } catch (Exception ignored) {
        }
    }

    public static void runWhenBackStackCountIs(final FragmentManager fragmentManager, final int count, final Runnable runnable) {
        try {
            int currentCount = fragmentManager.getBackStackEntryCount();
            // One is added to the entry count, so count 1 fires on an empty back stack and 2 fires
            // with one entry.
            if (currentCount + 1 == count && runnable != null) {
                runnable.run();
            }
        } catch (Exception ignored) {
        }
    }

    public static Fragment getFragmentByTag(final FragmentManager fragmentManager, final String tag, final Class<? extends Fragment> fragment) {
        Fragment result = null;
        try {
            Fragment frm = fragmentManager.findFragmentByTag(tag);
            // A missing tag gives null, because isInstance(null) is false.
            if (fragment.isInstance(frm)) {
                result = frm;
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static Fragment getFragmentByTag(final FragmentManager fragmentManager, final String tag) {
        Fragment result = null;
        // There is no try block here, so exceptions from the manager reach the caller.
        result = fragmentManager.findFragmentByTag(tag);

        return result;
    }

    public static void hideAllFragments(final FragmentManager fragmentManager) {
        try {
            for (Fragment frg : fragmentManager.getFragments()) {
                // Each hide is committed synchronously with commitNow. If any commit throws, the
                // catch ends the loop and the remaining fragments stay visible.
                fragmentManager.beginTransaction().hide(frg).commitNow();
            }
        } catch (Exception ignored) {
        }
    }
}
