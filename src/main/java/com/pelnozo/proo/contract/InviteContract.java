/*
 * Declares the view callbacks of an invite screen: supply a Context, finish with a result code,
 * and show a changed invite state.
 */
package com.pelnozo.proo.contract;

import android.content.Context;

public interface InviteContract {
    interface InviteView {
        /**
         * 获取上下文
         *
         * @return 上下文
         */
        Context obtainContext();

        /**
         * 完成activity
         */
        void finishActivity(int result);

        /**
         * 改变邀请好友的状态
         */
        void changeInviteState(String action);
    }
}
