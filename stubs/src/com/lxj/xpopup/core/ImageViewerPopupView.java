// Stand-in for XPopup's core.ImageViewerPopupView (com.lxj.xpopup): a full-screen viewer of a list of images,
// loaded through the given loader; a fling shows the next or previous image, a tap closes it.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import c.r.b.e.g_2;
import c.r.b.e.i_2;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls = new ArrayList<>();
    private ImageView srcView;
    private int position;
    private i_2 imageLoader;
    private g_2 srcViewUpdateListener;
    private ImageView imageView;
    private TextView counter;

    public ImageViewerPopupView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    @Override
    int windowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    int windowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /** setSrcView(srcView, position): the view the images come from and the one shown first. */
    public ImageViewerPopupView T0(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    /** setSingleSrcView(srcView, url). */
    public ImageViewerPopupView S0(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        return T0(srcView, 0);
    }

    /** setImageUrls(urls). */
    public ImageViewerPopupView R0(List<Object> imageUrls) {
        urls.clear();
        urls.addAll(imageUrls);
        return this;
    }

    /** isShowSaveButton(boolean): this viewer has no save button. */
    public ImageViewerPopupView P0(boolean show) {
        return this;
    }

    /** setXPopupImageLoader(loader). */
    public ImageViewerPopupView V0(i_2 loader) {
        imageLoader = loader;
        return this;
    }

    /** setSrcViewUpdateListener(listener). */
    public ImageViewerPopupView U0(g_2 listener) {
        srcViewUpdateListener = listener;
        return this;
    }

    /** updateSrcView(ImageView): the source view of the image now shown. */
    public void Y0(ImageView view) {
        srcView = view;
    }

    public void updateSrcView(ImageView view) {
        Y0(view);
    }

    @Override
    protected void D0() {
        super.D0();
        ViewGroup container = getPopupImplView() instanceof ViewGroup ? (ViewGroup) getPopupImplView() : this;
        imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        counter = new TextView(getContext());
        counter.setTextColor(Color.WHITE);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        counter.setPadding(pad, pad, pad, pad);
        container.addView(counter, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        GestureDetector detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                t0();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int next = position + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < urls.size()) {
                    showImage(next);
                    if (srcViewUpdateListener != null) {
                        srcViewUpdateListener.a(ImageViewerPopupView.this, next);
                    }
                }
                return true;
            }
        });
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
        if (srcView != null) {
            imageView.setImageDrawable(srcView.getDrawable());
        }
        showImage(position);
    }

    private void showImage(int index) {
        if (index < 0 || index >= urls.size()) {
            return;
        }
        position = index;
        counter.setText(urls.size() > 1 ? (index + 1) + "/" + urls.size() : "");
        if (imageLoader != null) {
            imageLoader.a(index, urls.get(index), imageView);
        }
    }
}
