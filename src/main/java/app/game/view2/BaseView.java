/*
 * Empty marker interface declaring no methods; BasePresenter accepts one as its view.
 */
package app.game.view2;

public interface BaseView {
}
