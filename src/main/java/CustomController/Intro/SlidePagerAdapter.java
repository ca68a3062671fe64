/*
 * Builds each intro slide by taking the entries at the same index from three parallel lists (image
 * resource id, title, body) and passing them with that index to SlidePageFragment.newInstance. The
 * page count comes from IntroActivity.MAX_PAGE_SLIDER rather than from the list sizes, so addAll
 * must supply lists holding at least that many entries before the pager asks for pages.
 */
package CustomController.Intro;

import activities.IntroActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.LinkedList;
import java.util.List;

public class SlidePagerAdapter extends FragmentStatePagerAdapter {
    private List<Integer> picList  = new LinkedList<>();
    private List<String> stringList = new LinkedList<>();
    private List<String> stringTextList = new LinkedList<>();

    public SlidePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // If any list is shorter than the page count, get(position) throws
        // IndexOutOfBoundsException, and a null image id fails when it is unboxed to int.
        return SlidePageFragment.newInstance(
                picList.get(position),
                stringList.get(position),
                stringTextList.get(position),
                position
        );
    }

    @Override
    public int getCount() {
        return IntroActivity.MAX_PAGE_SLIDER;
    }

    public void addAll(List<Integer> picList,
                       List<String> stringList,
                       List<String> stringTextList) {
        // Keeps the caller's list objects rather than copying them, so later changes the caller
        // makes to those lists show up in the pages built after that.
        this.picList = picList;
        this.stringList = stringList;
        this.stringTextList = stringTextList;
    }


}
