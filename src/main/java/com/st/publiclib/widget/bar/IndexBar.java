/*
 * Draws a column of index letters and turns touches on it into list scrolls. letters is rebuilt
 * whenever the mode or the source data changes, and it is shared by drawing and touch handling.
 * The same touched letter drives both the optional hint view and a scroll to the first matching
 * data index. The caller must supply the layout manager and source data before touches scroll
 * anything. DataHelper sorts the data and assigns tags so that entries with the same letter sit
 * together.
 */
package com.st.publiclib.widget.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.base.index.bean.BaseIndexBean;
import com.index.common.group.bean.BasePinyinIndexBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Letter index beside an indexed list (city picker). Shows the index letters of the source data
 * (with needRealIndex) or A-Z and #; touching a letter scrolls the list to the first entry with
 * that letter (data index i = adapter position i) and shows it in the pressed-hint view.
 */
public class IndexBar extends View {
    private static final String[] ALL_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DataHelper dataHelper = new DataHelper();
    /**
     * The letters drawn, top to bottom, each in an equal share of the height.
     */
    private final List<String> letters = new ArrayList<>();
    /**
     * Kept by reference, so the list must stay in adapter order for data index i to match adapter
     * position i.
     */
    private List<BaseIndexBean> sourceDatas;
    private LinearLayoutManager layoutManager;
    private TextView pressedShowView;
    private boolean needRealIndex;
    private boolean hintEnabled;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#787A81"));
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // The letter list is filled right away, so A-Z and # appear before any data is set.
        updateLetters();
    }

    public void setPressedShowView(TextView pressedShowView) {
        this.pressedShowView = pressedShowView;
    }

    public void setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        updateLetters();
    }

    public void setHintEnabled(boolean hintEnabled) {
        this.hintEnabled = hintEnabled;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setSourceDatas(List<BaseIndexBean> sourceDatas) {
        this.sourceDatas = sourceDatas;
        updateLetters();
    }

    public DataHelper getDataHelper() {
        return dataHelper;
    }

    /**
     * In real-index mode, letters appear in first-seen order with duplicates and empty tags
     * skipped, so the data should be sorted first. With no source data set, the list stays empty
     * and nothing is drawn.
     */
    private void updateLetters() {
        letters.clear();
        if (!needRealIndex) {
            Collections.addAll(letters, ALL_LETTERS);
        } else if (sourceDatas != null) {
            for (BaseIndexBean bean : sourceDatas) {
                String tag = bean.getBaseIndexTag();
                if (!TextUtils.isEmpty(tag) && !letters.contains(tag)) {
                    letters.add(tag);
                }
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.isEmpty()) {
            return;
        }
        // Example: height 540 with no padding and 27 letters gives cells 20 px tall.
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.size(); i++) {
            // Subtracting half of ascent plus descent centers the glyph vertically inside its
            // cell.
            float baseline = getPaddingTop() + cell * i + cell / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Touches are still consumed when there is nothing to map them to, so the gesture
                // stays with this view.
                if (letters.isEmpty() || getHeight() <= 0) {
                    return true;
                }
                // Example: y 105 with no padding, 27 letters and height 540 gives 105*27/540 =
                // 5.25, which becomes 5, the letter "F". The clamp maps touches above or below the
                // bar to the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) * letters.size()
                        / (getHeight() - getPaddingTop() - getPaddingBottom()));
                onLetterPressed(letters.get(Math.max(0, Math.min(letters.size() - 1, index))));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The hint is hidden on release even when it was never shown.
                if (pressedShowView != null) {
                    pressedShowView.setVisibility(View.GONE);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The hint appears only after setHintEnabled(true). Scrolling still happens without it, and a
     * letter with no matching entry leaves the list where it is.
     */
    private void onLetterPressed(String letter) {
        if (hintEnabled && pressedShowView != null) {
            pressedShowView.setText(letter);
            pressedShowView.setVisibility(View.VISIBLE);
        }
        if (layoutManager == null || sourceDatas == null) {
            return;
        }
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (letter.equals(sourceDatas.get(i).getBaseIndexTag())) {
                // An offset of 0 puts the first entry with that letter at the top of the list.
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    /**
     * Sorts index entries: entries that need no pinyin (headers) keep their order at the top; the
     * others get their tag from the first letter of their pinyin (upper case, "#" if not a letter)
     * and are ordered by tag ("#" last), then by pinyin.
     */
    public static class DataHelper {
        /**
         * Tags are assigned to every pinyin entry before sorting, because the comparator reads
         * them. Entries without pinyin keep whatever tag they already had.
         */
        public void sortSourceDatas(List<BaseIndexBean> datas) {
            if (datas == null) {
                return;
            }
            for (BaseIndexBean bean : datas) {
                String pinyin = pinyinOf(bean);
                if (pinyin != null) {
                    // Example: "beijing" gives "B", while a pinyin starting with "1" gives "#".
                    char first = Character.toUpperCase(pinyin.charAt(0));
                    bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
                }
            }
            // Collections.sort is stable, so entries without pinyin, which compare as equal, keep
            // their original order at the top.
            Collections.sort(datas, (a, b) -> {
                String pa = pinyinOf(a);
                String pb = pinyinOf(b);
                if (pa == null || pb == null) {
                    return pa == null ? (pb == null ? 0 : -1) : 1;
                }
                String ta = a.getBaseIndexTag();
                String tb = b.getBaseIndexTag();
                if (!ta.equals(tb)) {
                    // "#" sorts after every letter; for example "#" against "A" returns 1. Other
                    // tags compare as strings.
                    return "#".equals(ta) ? 1 : "#".equals(tb) ? -1 : ta.compareTo(tb);
                }
                // Within one tag, entries are ordered by pinyin ignoring case.
                return pa.toLowerCase(Locale.ROOT).compareTo(pb.toLowerCase(Locale.ROOT));
            });
        }

        /** The pinyin to sort by, or null for entries that stay on top. */
        private static String pinyinOf(BaseIndexBean bean) {
            if (bean instanceof BasePinyinIndexBean && ((BasePinyinIndexBean) bean).isNeedToPinyin()) {
                String pinyin = ((BasePinyinIndexBean) bean).getBaseIndexPinyin();
                return TextUtils.isEmpty(pinyin) ? null : pinyin;
            }
            return null;
        }
    }
}
