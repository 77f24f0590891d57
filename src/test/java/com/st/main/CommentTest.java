/*
 * Robolectric tests of the comment fragment reached through the "/main/userCommentFragment" route.
 * It is hosted in a bare FragmentActivity and loads its data from the stub backend's Store. The
 * fragment keeps four list tabs in fragments. tab() waits for a tab's first page, row() moves past
 * the tag header, and names and texts read what the rows show. Each test first sets 长沙 as the
 * service city with inChangsha. The sections cover counts and rows, tab and tag filtering with
 * paging, likes, media, and the city rule for products.
 */
package com.st.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.st.main.view.activity.VideoPreviewActivity;
import com.st.main.view.fragment.UserCommentFragment;
import com.st.main.view.fragment.UserCommentListFragment;
import com.st.publiclib.bean.custom.ServiceAddressBean;
import com.st.publiclib.view.popup.ImagePreviewPop;
import com.st.publiclib.widget.frameLayout.CommentVideoImgView;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import app.prefs.UserCache;
import stubs.server.Store;

/** Comments (issue 14): the fragment that the product, technician and store screens embed. */
public class CommentTest extends AppTest {
    /**
     * The login used by the like and media tests. loginAs returns the Store.Member whose
     * likedComments the tests inspect.
     */
    private static final String MEMBER = "13800138000";

    private static void inChangsha() {
        // The service address is 长沙市 with code 430100, the same city code that addComments gives
        // its comments.
        ServiceAddressBean address = new ServiceAddressBean();
        address.setCityName("长沙市");
        address.setCityCode("430100");
        UserCache.getInstance().setServiceAddress(address);
    }

    /** Hosts the fragment of the route in an activity, as the screens of the other modules do. */
    private static UserCommentFragment open(String key, String id) {
        // The key chooses which page the fragment serves: productId, storeId or tUserId.
        Postcard route = ARouter.getInstance().build("/main/userCommentFragment").withString(key, id);
        // On a fragment route, navigation() returns the instance instead of starting anything.
        UserCommentFragment fragment = (UserCommentFragment) route.navigation();
        // setup() drives the host to resumed. commitNow then attaches the fragment through the
        // platform fragment manager before the method returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, (Fragment) fragment).commitNow();
        return fragment;
    }

    /** The tab, once its first page is shown. */
    private static UserCommentListFragment tab(UserCommentFragment parent, int index) {
        // The tabs are in order 全部, 图片/视频, 最新, 低分, so index 3 is 低分.
        waitUntil(() -> parent.fragments.size() == 4);
        UserCommentListFragment tab = (UserCommentListFragment) parent.fragments.get(index);
        // Waiting for both adapters means the tab's first page is bound to its list.
        waitUntil(() -> tab.adapter != null && tab.binding.recyclerView.getAdapter() != null);
        return tab;
    }

    private static void selectTab(UserCommentFragment parent, String title) {
        // The title text is found in the indicator, and click() moves up to its clickable
        // container.
        click(findText(parent.binding.magicIndicator, title));
    }

    /** The row of the comment at this list index (the tag header is adapter item 0). */
    private static View row(UserCommentListFragment tab, int index) {
        // For example, comment 0 is adapter position 1, because position 0 is the tag header.
        return tab.binding.recyclerView.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    private static List<String> names(UserCommentListFragment tab) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tab.comments.size(); i++) {
            out.add(text(row(tab, i), R.id.createUserNameTv));
        }
        return out;
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Taps the view or the first clickable view around it. */
    private static void click(View v) {
        // Text inside tabs and tag chips is not clickable itself, so the tap goes to the nearest
        // clickable ancestor.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idling runs the work the click posted before the caller asserts anything.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Swipes the list up to its end, then once more, which asks for the next page. */
    private static void loadMore(UserCommentListFragment tab) {
        // Drags up to 30 times while the list can still scroll down, so a long list reaches its
        // end.
        for (int i = 0; i < 30 && tab.binding.recyclerView.canScrollVertically(1); i++) {
            drag(tab.refreshLayout, 300, 20);
        }
        // This extra drag at the end is the one that requests the next page.
        drag(tab.refreshLayout, 300, 20);
    }

    /** Gives the backend n more comments of product 101, all with this tag. */
    private static void addComments(int n, String tag) {
        for (int i = 0; i < n; i++) {
            Store.Comment c = new Store.Comment();
            // Ids start at 500, away from the seeded comment ids the tests use, such as 1 and 3.
            c.id = 500 + i;
            c.type = 1;
            c.productId = 101;
            c.cityCode = "430100";
            c.createUserName = "顾客" + i;
            c.description = "不错";
            c.score = 5;
            // Each comment is one second older than the one before, so 顾客0 is newest and 顾客11
            // oldest.
            c.commentTime = 1700000000000L - i * 1000L;
            c.tags.add(tag);
            backend.store().addComment(c);
        }
    }

    // ---------------------------------------------------------------- job 1: counts, tabs, rows

    @Test
    public void productPageShowsTabCountsTagsAndRows() {
        inChangsha();
        UserCommentFragment page = open("productId", "101");
        UserCommentListFragment all = tab(page, 0);
        List<String> titles = texts(page.binding.magicIndicator);
        // Each tab title is followed by its count: product 101 has 3 comments, 2 of them with
        // media, 3 in the newest tab and 1 low score.
        assertEquals(List.of("全部", "(3)", "图片/视频", "(2)", "最新", "(3)", "低分", "(1)"), titles);
        // Every tag of the product's comments is shown with its count.
        assertEquals(List.of("手法专业 1", "力度合适 1", "迟到 1", "准时到达 1", "服务热情 1"), texts(all.labelsView));
        // Best ranked first, then newest.
        assertEquals(List.of("王女士", "匿名评价", "张先生"), names(all));

        View first = row(all, 0);
        assertEquals(5f, ((ScaleRatingBar) first.findViewById(R.id.scaleRatingBar)).getRating(), 0f);
        assertEquals("手法很专业，力度刚好，全身都放松了。", text(first, R.id.descriptionTv));
        assertEquals("2024-05-01", text(first, R.id.timeTv));
        // The first row shows rating 5, text, date, the yzdpIm mark, 120 views and 8 likes.
        assertTrue(shown(first, R.id.yzdpIm));
        assertEquals("120", text(first, R.id.viewTv));
        assertEquals("8", text(first, R.id.likeTv));
        // A product's page shows the technician of each comment, not the product.
        assertEquals("李师傅", text(first, R.id.techNameTv));
        // The service-product block is hidden on a product page.
        assertFalse(shown(first, R.id.serviceProductLl));
        assertEquals("感谢您的认可，期待再次为您服务！", text(first, R.id.techReplyTv));
        // The third row, 张先生, has neither a technician reply nor the yzdpIm mark.
        assertFalse(shown(row(all, 2), R.id.techReplyLl));
        assertFalse(shown(row(all, 2), R.id.yzdpIm));
    }

    @Test
    public void storePageLoadsThroughTheStoreEndpoints() {
        inChangsha();
        // The storeId key makes the fragment load its counts, tags and rows for store 30001.
        UserCommentFragment page = open("storeId", "30001");
        UserCommentListFragment all = tab(page, 0);
        assertEquals(List.of("全部", "(2)", "图片/视频", "(1)", "最新", "(2)", "低分", "(1)"),
                texts(page.binding.magicIndicator));
        assertEquals(List.of("等待时间长 1", "环境整洁 1", "手法专业 1"), texts(all.labelsView));
        assertEquals(List.of("周女士", "孙先生"), names(all));
        assertEquals("欢迎常来！", text(row(all, 1), R.id.techReplyTv));
        // Store rows hide the technician block.
        assertFalse(shown(row(all, 1), R.id.serviceTechLl));
    }

    // ---------------------------------------------------------------- job 2: tabs, tags, paging

    @Test
    public void otherTabsLoadTheirOwnFilterWhenShown() {
        inChangsha();
        UserCommentFragment page = open("productId", "101");
        tab(page, 0);
        UserCommentListFragment images = (UserCommentListFragment) page.fragments.get(1);
        // A tab loads nothing until it is shown.
        assertFalse(images.isLoaded);

        selectTab(page, "低分");
        UserCommentListFragment low = tab(page, 3);
        // Tapping the title also switches the pager to that tab.
        assertEquals(3, page.binding.viewPager.getCurrentItem());
        assertEquals(List.of("匿名评价"), names(low));
        assertEquals(List.of("迟到 1"), texts(low.labelsView));

        selectTab(page, "图片/视频");
        tab(page, 1);
        assertEquals(List.of("王女士", "张先生"), names(images));

        selectTab(page, "最新");
        // 最新 orders by time, newest first, unlike the ranked 全部 tab.
        assertEquals(List.of("匿名评价", "张先生", "王女士"), names(tab(page, 2)));

        // 全部 and 低分 had their views dropped by the pager; shown again, they fill again.
        selectTab(page, "低分");
        assertEquals(List.of("匿名评价"), names(tab(page, 3)));
        selectTab(page, "全部");
        assertEquals(List.of("王女士", "匿名评价", "张先生"), names(tab(page, 0)));
    }

    @Test
    public void tagFiltersTheListAndPagingEndsWithNoMoreData() {
        // 12 added comments plus the 3 seeded ones makes 15, and the first page holds 10.
        addComments(12, "新增");
        inChangsha();
        UserCommentListFragment all = tab(open("productId", "101"), 0);
        assertEquals(10, all.comments.size());
        loadMore(all);
        // Loading more brings the other 5; the row at index 14 is 顾客11, the oldest added comment.
        waitUntil(() -> all.comments.size() == 15);
        assertEquals("顾客11", text(row(all, 14), R.id.createUserNameTv));
        loadMore(all);
        // The second load-more adds nothing and firstPage reaches 3. A third swipe leaves
        // currentPage at 3, which the test takes as paging having stopped.
        waitUntil(() -> all.firstPage == 3);
        assertEquals(15, all.comments.size());
        loadMore(all);
        assertEquals(3, all.currentPage);

        // A tag keeps only its comments and paging starts again.
        click(findText(all.labelsView, "迟到 1"));
        // The 迟到 tag keeps only 匿名评价's comment.
        waitUntil(() -> all.comments.size() == 1);
        assertEquals(List.of("匿名评价"), names(all));
        click(findText(all.labelsView, "新增 12"));
        // The 新增 filter starts again from a first page of 10, and load-more brings it to all 12.
        waitUntil(() -> all.comments.size() == 10);
        loadMore(all);
        waitUntil(() -> all.comments.size() == 12);
        // Tapping the selected tag again clears the filter.
        click(findText(all.labelsView, "新增 12"));
        // With the filter cleared, the first page of 10 comes back with 王女士 ranked first.
        waitUntil(() -> all.comments.size() == 10 && "王女士".equals(text(row(all, 0), R.id.createUserNameTv)));
    }

    @Test
    public void serverDownShowsErrorPageAndRetryLoads() {
        inChangsha();
        // The port is recorded so the backend can come back on the same address.
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        UserCommentFragment page;
        try {
            page = open("productId", "101");
            waitUntil(() -> retryView(page) != null);
        } finally {
            // Restarting in finally brings the backend back even if the wait fails, so later tests
            // still reach it.
            backend.start(port);
        }
        // A failed first load creates no tabs.
        assertTrue(page.fragments.isEmpty());
        click(retryView(page));
        assertEquals(3, tab(page, 0).comments.size());
        // The retry loads the 3 comments and the frame shows its content again.
        assertTrue(page.loadFrameLayout.isShowingContent());
    }

    /** The error view shown in place of the page (a tap retries), or null. */
    private static View retryView(UserCommentFragment page) {
        for (int i = 0; i < page.loadFrameLayout.getChildCount(); i++) {
            View child = page.loadFrameLayout.getChildAt(i);
            // A child counts only when it is shown and contains the retry text.
            if (child.isShown() && findText(child, page.getString(R.string.page_load_retry)) != null) {
                return child;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- job 3: likes

    @Test
    public void memberTapTogglesTheLike() {
        Store.Member member = loginAs(MEMBER);
        inChangsha();
        UserCommentListFragment all = tab(open("productId", "101"), 0);
        click(row(all, 0).findViewById(R.id.likeLl));
        // A member's tap raises the count from 8 to 9, records comment 1 as liked and shows the
        // filled icon.
        waitUntil(() -> "9".equals(text(row(all, 0), R.id.likeTv)));
        assertTrue(member.likedComments.contains(1));
        assertEquals(R.drawable.public_zan_true, likeIcon(row(all, 0)));

        click(row(all, 0).findViewById(R.id.likeLl));
        // A second tap reverses all three.
        waitUntil(() -> "8".equals(text(row(all, 0), R.id.likeTv)));
        assertFalse(member.likedComments.contains(1));
        assertEquals(R.drawable.public_zan_false, likeIcon(row(all, 0)));
    }

    @Test
    public void unlikeNeverCountsBelowZero() {
        Store.Member member = loginAs(MEMBER);
        // Comment 3 (row 1, which shows 0 likes) starts as liked, so the tap below is an unlike at
        // zero.
        member.likedComments.add(3);
        inChangsha();
        UserCommentListFragment all = tab(open("productId", "101"), 0);
        assertEquals(R.drawable.public_zan_true, likeIcon(row(all, 1)));
        assertEquals("0", text(row(all, 1), R.id.likeTv));
        click(row(all, 1).findViewById(R.id.likeLl));
        waitUntil(() -> likeIcon(row(all, 1)) == R.drawable.public_zan_false);
        // After the icon turns empty the count stays "0" instead of going negative.
        assertEquals("0", text(row(all, 1), R.id.likeTv));
    }

    @Test
    public void guestTapLikesNothing() throws Exception {
        inChangsha();
        UserCommentListFragment all = tab(open("productId", "101"), 0);
        // The backend's last request parameters are kept by reference.
        Object lastRequest = backend.lastParams;
        click(row(all, 0).findViewById(R.id.likeLl));
        Thread.sleep(200);
        // The same object after 200 ms means the guest's tap sent no request.
        assertSame(lastRequest, backend.lastParams);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("8", text(row(all, 0), R.id.likeTv));
        assertEquals(R.drawable.public_zan_false, likeIcon(row(all, 0)));
    }

    private static int likeIcon(View row) {
        // Identifies the drawable by the resource id it was created from.
        return shadowOf(((ImageView) row.findViewById(R.id.likeIv)).getDrawable()).getCreatedFromResId();
    }

    // ---------------------------------------------------------------- job 4: media

    @Test
    public void imagesOpenThePreviewAndAVideoItsPlayer() {
        inChangsha();
        UserCommentListFragment all = tab(open("productId", "101"), 0);
        // Two images: a grid of two.
        RecyclerView grid = row(all, 0).findViewById(R.id.recyclerView);
        assertFalse(shown(row(all, 0), R.id.commentVideoImgView));
        // Two images give a grid with two columns and two cells, and the combined media view is
        // hidden.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());
        click(grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mediaIv));
        waitUntil(() -> shownPop(ImagePreviewPop.class) != null);
        // Tapping the second cell opens the preview at "2/2".
        assertTrue(texts(shownPop(ImagePreviewPop.class)).contains("2/2"));
        shownPop(ImagePreviewPop.class).dismiss();

        // No media: no media block.
        assertFalse(shown(row(all, 1), R.id.commentFl));

        // A video alone: one cell with the play mark; a tap opens the player with its address.
        View video = ((RecyclerView) row(all, 2).findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shown(video, R.id.playIv));
        click(video.findViewById(R.id.mediaIv));
        Intent intent = nextStarted();
        assertEquals(VideoPreviewActivity.class.getName(), intent.getComponent().getClassName());
        VideoPreviewActivity player = launch(VideoPreviewActivity.class, intent);
        // The player receives the video's address and passes it to its inner VideoView.
        assertEquals("/comment/2.mp4", player.videoUrl);
        android.widget.VideoView surface = (android.widget.VideoView) ((ViewGroup) player.binding.videoView).getChildAt(0);
        assertEquals(Uri.parse("/comment/2.mp4").toString(), shadowOf(surface).getVideoURIString());
        player.onBackPressed();
        // Back finishes the player.
        assertTrue(player.isFinishing());
    }

    @Test
    public void videoWithImagesShowsThumbAndMoreCountAndKeepsOneView() {
        loginAs(MEMBER);
        inChangsha();
        UserCommentListFragment all = tab(open("productId", "102"), 0);
        CommentVideoImgView media = row(all, 0).findViewById(R.id.commentVideoImgView);
        assertTrue(media.isShown());
        // Product 102's video with images uses the combined view instead of the grid, with a "+1"
        // count.
        assertFalse(shown(row(all, 0), R.id.recyclerView));
        assertEquals("+1", media.binding.tvMoreCount.getText().toString());

        click(media.binding.ivSecondImage);
        waitUntil(() -> shownPop(ImagePreviewPop.class) != null);
        // The second image opens the preview at "2/3".
        assertTrue(texts(shownPop(ImagePreviewPop.class)).contains("2/3"));
        shownPop(ImagePreviewPop.class).dismiss();
        click(media.binding.ivVideo);
        // The video cell starts a screen whose "url" extra is the video's address.
        assertEquals("/comment/4.mp4", nextStarted().getStringExtra("url"));

        // A like binds the row again: still one media view in it.
        click(row(all, 0).findViewById(R.id.likeLl));
        waitUntil(() -> "6".equals(text(row(all, 0), R.id.likeTv)));
        // After the like rebinds the row (count now 6), the media view still has exactly one
        // child.
        assertEquals(1, ((ViewGroup) row(all, 0).findViewById(R.id.commentVideoImgView)).getChildCount());
    }

    // ---------------------------------------------------------------- job 5 and the city rule

    @Test
    public void technicianPageShowsProductsWithArrowOnlyInTheServiceCity() {
        inChangsha();
        UserCommentListFragment all = tab(open("tUserId", "20002"), 0);
        // 赵女士's comment is from 北京 (110100), 陈先生's from 长沙.
        assertEquals(List.of("赵女士", "陈先生"), names(all));
        // 赵女士's product, from 北京, has no arrow; 陈先生's, from the 长沙 service city, has one.
        assertEquals("家庭日常保洁", text(row(all, 0), R.id.productNameTv));
        assertFalse(shown(row(all, 0), R.id.serviceProductArrow));
        assertEquals("足底反射疗法", text(row(all, 1), R.id.productNameTv));
        assertTrue(shown(row(all, 1), R.id.serviceProductArrow));
        // Technician rows hide the technician block.
        assertFalse(shown(row(all, 1), R.id.serviceTechLl));
    }
}
