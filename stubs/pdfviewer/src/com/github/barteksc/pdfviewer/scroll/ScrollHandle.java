// A small local replacement for the PDF viewer's ScrollHandle (com.github.barteksc.pdfviewer),
// whose served library needs a native renderer this host can't load. Written from this project's
// calls: PdfViewerActivity implements every method below in an anonymous class.
package com.github.barteksc.pdfviewer.scroll;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * A page indicator that a {@link PDFView} keeps informed of its scroll position and page.
 */
public interface ScrollHandle {

    /** The scroll position, from 0 (first page at the top) to 1 (end of the last page). */
    void setScroll(float position);

    /** Called when a document is loaded into the view. */
    void setupLayout(PDFView pdfView);

    /** Called when the view drops the document the handle was set up for. */
    void destroyLayout();

    /** The page now showing, counted from 1. */
    void setPageNum(int pageNum);

    boolean shown();

    void show();

    void hide();

    void hideDelayed();
}
