package app.withdraw.view;

/** Results of OrderListPresenter's withdrawal records request. */
public interface OrderListView {
    void onOrderListSuccess(String result);

    void onOrderListError(String msg, int code);
}
