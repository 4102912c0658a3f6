package com.leon.base.event;

/**
 * Answer for the FAQ PDF: on success its name and address, else a message.
 */
public class SysPdfEvent {

    private boolean success;
    private String name;
    private String url;
    private String message;

    /**
     * On success message is null; on failure name and url are null, as HttpUtils.sysPdf posts
     * them.
     */
    public SysPdfEvent(boolean success, String name, String url, String message) {
        this.success = success;
        this.name = name;
        this.url = url;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }
}
