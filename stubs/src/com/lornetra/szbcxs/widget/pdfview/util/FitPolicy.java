/*
 * Stand-in for the PDF viewer library's page fit policy, which no registry serves.
 */
package com.lornetra.szbcxs.widget.pdfview.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
