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

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls = new ArrayList<>();
    private ImageView srcView;
    private int position;
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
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

    /** The view the images come from and the one shown first. */
    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        return setSrcView(srcView, 0);
    }

    public ImageViewerPopupView setImageUrls(List<Object> imageUrls) {
        urls.clear();
        urls.addAll(imageUrls);
        return this;
    }

    /** This viewer has no save button. */
    public ImageViewerPopupView isShowSaveButton(boolean show) {
        // The flag is ignored here, while in XPopup it decides whether the viewer shows its save
        // button.
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener listener) {
        srcViewUpdateListener = listener;
        return this;
    }

    /** The source view of the image now shown. */
    public void updateSrcView(ImageView view) {
        srcView = view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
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
                dismiss();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int next = position + (velocityX < 0 ? 1 : -1);
                if (next >= 0 && next < urls.size()) {
                    showImage(next);
                    if (srcViewUpdateListener != null) {
                        srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, next);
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
            imageLoader.loadImage(index, urls.get(index), imageView);
        }
    }
}
