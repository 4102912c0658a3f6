/*
 * Stand-in for the PDF viewer library's scroll handle, which no registry serves; nothing uses it.
 */
package com.lornetra.szbcxs.widget.pdfview.scroll;

public interface ScrollHandle {
}
