/*
 * Stand-in for the PDF viewer library's load listener, which no registry serves.
 */
package com.lornetra.szbcxs.widget.pdfview.listener;

public interface OnLoadCompleteListener {

    void loadComplete(int nbPages);
}
