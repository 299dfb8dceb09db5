package msgbox;

import com.tencent.ysdk.shell.framework.j.a_2;

/**
 * 显示组件接口
 */
public interface MsgBoxComponent extends a_2  {

}
