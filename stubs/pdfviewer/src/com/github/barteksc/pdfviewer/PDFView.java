// A small local replacement for the PDF viewer's PDFView (com.github.barteksc.pdfviewer), whose
// served library needs a native renderer (pdfium) that this host can't load. Written from this
// project's calls only: layouts place it by its XML constructor, and PdfViewerActivity,
// DocumentSignActivity and WithdrawActivity call fromFile(file), the Configurator options below
// and load(). It reads the document for real with iText's PdfReader (page count and page sizes,
// opened with the given password), runs the registered page-change listener and scroll handle,
// scrolls vertically by touch, and draws each page as a plain placeholder with its number.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Shows a PDF file as a vertical strip of pages, one page fitted to the view's height, with the
 * given spacing between them. The page nearest the top of the view is the current page.
 */
public class PDFView extends View {
    private static final String TAG = "PDFView";

    private final Paint pagePaint = new Paint();
    private final Paint borderPaint = new Paint();
    private final Paint textPaint = new Paint();

    /** Height over width of each page, rotation applied; empty when nothing is loaded. */
    private float[] pageRatios = new float[0];
    private int currentPage;
    private int spacingPx;
    private OnPageChangeListener onPageChangeListener;
    private ScrollHandle scrollHandle;
    private float lastTouchY;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        pagePaint.setColor(Color.WHITE);
        borderPaint.setColor(Color.DKGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Starts the options for showing the given file; nothing is read until load(). */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    private void load(Configurator config) {
        if (scrollHandle != null) {
            scrollHandle.destroyLayout();
        }
        onPageChangeListener = config.onPageChangeListener;
        scrollHandle = config.scrollHandle;
        spacingPx = Math.round(config.spacing * getResources().getDisplayMetrics().density);
        pagePaint.setAntiAlias(config.antialiasing);
        borderPaint.setAntiAlias(config.antialiasing);
        textPaint.setAntiAlias(config.antialiasing);

        PdfReader reader = null;
        try {
            byte[] password = config.password == null
                    ? null : config.password.getBytes(StandardCharsets.UTF_8);
            // The file is read on the calling thread, so the page listener runs before load()
            // returns. The real PDFView decodes in a background task instead.
            reader = new PdfReader(config.file.getAbsolutePath(), password);
            float[] ratios = new float[reader.getNumberOfPages()];
            for (int i = 0; i < ratios.length; i++) {
                Rectangle size = reader.getPageSizeWithRotation(i + 1);
                ratios[i] = size.getHeight() / size.getWidth();
            }
            pageRatios = ratios;
        } catch (IOException | RuntimeException e) {
            // No error listener is registered by the callers: the failure is logged and the view
            // stays empty.
            Log.e(TAG, "Cannot load " + config.file, e);
            pageRatios = new float[0];
        } finally {
            if (reader != null) {
                reader.close();
            }
        }

        currentPage = -1;
        if (pageRatios.length > 0) {
            if (scrollHandle != null) {
                scrollHandle.setupLayout(this);
            }
            int page = Math.max(0, Math.min(config.defaultPage, pageRatios.length - 1));
            super.scrollTo(0, page * pageSlot());
            setCurrentPage(page);
        } else {
            super.scrollTo(0, 0);
        }
        invalidate();
    }

    /** One page's height plus the spacing below it. */
    private int pageSlot() {
        // Every page takes the view's full height here. The real PDFView fits pages to the view's
        // width by default, so its page heights follow each page's shape.
        return getHeight() + spacingPx;
    }

    private int maxScroll() {
        return Math.max(0, (pageRatios.length - 1) * pageSlot());
    }

    private void setCurrentPage(int page) {
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (scrollHandle != null) {
            scrollHandle.setPageNum(page + 1);
        }
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(page, pageRatios.length);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        int clamped = Math.max(0, Math.min(y, maxScroll()));
        super.scrollTo(0, clamped);
        if (pageRatios.length == 0 || pageSlot() <= 0) {
            return;
        }
        if (scrollHandle != null && maxScroll() > 0) {
            scrollHandle.setScroll(clamped / (float) maxScroll());
        }
        setCurrentPage(Math.round(clamped / (float) pageSlot()));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the current page at the top when the page height changes.
        if (currentPage > 0) {
            super.scrollTo(0, currentPage * pageSlot());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (pageRatios.length == 0) {
            return super.onTouchEvent(event);
        }
        // Only drag scrolling is handled. Unlike the real PDFView, there is no fling, pinch zoom
        // or double-tap zoom.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                if (scrollHandle != null && !scrollHandle.shown()) {
                    scrollHandle.show();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(0, Math.round(lastTouchY - event.getY()));
                lastTouchY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollHandle != null) {
                    scrollHandle.hideDelayed();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        int slot = pageSlot();
        for (int i = 0; i < pageRatios.length; i++) {
            int top = i * slot;
            if (top >= getScrollY() + height || top + height <= getScrollY()) {
                continue;
            }
            // The page keeps its own proportions, fitted inside the view and centred across it.
            float pageWidth = Math.min(width, height / pageRatios[i]);
            float pageHeight = pageWidth * pageRatios[i];
            float left = (width - pageWidth) / 2f;
            canvas.drawRect(left, top, left + pageWidth, top + pageHeight, pagePaint);
            canvas.drawRect(left, top, left + pageWidth, top + pageHeight, borderPaint);
            canvas.drawText((i + 1) + " / " + pageRatios.length,
                    width / 2f, top + pageHeight / 2f, textPaint);
        }
    }

    /**
     * The options for showing one file, applied by load().
     */
    public class Configurator {
        private final File file;
        private boolean antialiasing = true;
        private String password;
        private int spacing;
        private int defaultPage;
        private ScrollHandle scrollHandle;
        private OnPageChangeListener onPageChangeListener;

        private Configurator(File file) {
            this.file = file;
        }

        /** Accepted for the callers; a placeholder page has no content to draw annotations on. */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator enableAntialiasing(boolean antialiasing) {
            this.antialiasing = antialiasing;
            return this;
        }

        /** Accepted for the callers; every page already fills the view, so spacing stays as given. */
        public Configurator autoSpacing(boolean autoSpacing) {
            return this;
        }

        /** The password the document is opened with. */
        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        /** Space between pages, in dp. */
        public Configurator spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        /** The page to open at, counted from 0. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            this.scrollHandle = scrollHandle;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChangeListener) {
            this.onPageChangeListener = onPageChangeListener;
            return this;
        }

        /** Reads the file and shows it; the listener hears the page it opens at. */
        public void load() {
            PDFView.this.load(this);
        }
    }
}
