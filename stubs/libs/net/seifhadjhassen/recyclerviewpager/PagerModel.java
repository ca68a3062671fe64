package net.seifhadjhassen.recyclerviewpager;

/**
 * Stand-in for RecyclerScrollViewPager: one item, an image URL. The title (the app passes "") is
 * not shown.
 */
public class PagerModel {

    final String imageUrl;

    public PagerModel(String imageUrl, String title) {
        this.imageUrl = imageUrl;
    }
}
