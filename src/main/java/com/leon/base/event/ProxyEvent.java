package com.leon.base.event;

/**
 * Answer for one document: on success its title and page address, else a message.
 */
public class ProxyEvent {

    private boolean success;
    private String title;
    private String url;
    private String message;

    /**
     * On success message is null; on failure title and url are null, as AppUtils posts them.
     */
    public ProxyEvent(boolean success, String title, String url, String message) {
        this.success = success;
        this.title = title;
        this.url = url;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
