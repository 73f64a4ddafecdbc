package ru.mivitro.ivlib.web;

/**
 * What WebViewActivity's PATH holds: PathHtml is an HTML page in assets.
 */
public enum WebInfoType {
    PathHtml(0);

    public final int id;

    WebInfoType(int id) {
        this.id = id;
    }
}
