package model;

/**
 * A file of the Downloads folder: its name and its modified time in epoch milliseconds.
 */
public class DownloadItem {
    public String fileName;
    public String modifiedTime;
}
