package app.game.core.module.home;

/** What the Home tab asks of MainActivity: a banner's action type, or a tab to switch to. */
public interface HomeActionHandler {
    void onAction(int type);

    void onTabSelected(int tab);
}
