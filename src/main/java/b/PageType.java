package b;

import app.launcher.NodeKey;

/** The pages of the home screen that a BasePage stands for; a page's type is its node key. */
public enum PageType implements NodeKey {
    SEARCH
}
