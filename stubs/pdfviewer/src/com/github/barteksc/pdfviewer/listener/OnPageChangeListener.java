// A small local replacement for the PDF viewer's page-change listener
// (com.github.barteksc.pdfviewer), whose served library needs a native renderer this host can't
// load. Written from this project's calls: DocumentSignActivity and WithdrawActivity pass a lambda
// (page, pageCount) to Configurator.onPageChange.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told the page showing whenever it changes, including the page a document opens at.
 */
public interface OnPageChangeListener {

    /**
     * @param page the page now showing, counted from 0
     * @param pageCount the number of pages in the document
     */
    void onPageChanged(int page, int pageCount);
}
