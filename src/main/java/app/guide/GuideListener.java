package app.guide;

/**
 * 高亮引导层监听
 */
public interface GuideListener {

    // 引导层显示时回调此方法
    void onShowed(com.app.hubert.guide.core.Controller controller);

    // 引导层移除时回调此方法
    void onRemoved(com.app.hubert.guide.core.Controller controller);
}
