/*
 * Stand-in for the PDF viewer library's page change listener, which no registry serves.
 */
package com.lornetra.szbcxs.widget.pdfview.listener;

public interface OnPageChangeListener {

    void onPageChanged(int page, int pageCount);
}
