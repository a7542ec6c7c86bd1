package com.sysavia.gameapp.home;

import com.sysavia.gameapp.AppRunner;
import com.sysavia.gameapp.modle.UserInfo;

/** Home tests' helper: play history on the backend stand-in. */
final class Users {

    /** One heartbeat minute in each of these games, the last one most recent. */
    static void play(UserInfo user, int... gameIds) {
        for (int id : gameIds) {
            AppRunner.post(user, "/v1/stats/online", "game_id", String.valueOf(id));
        }
    }

    private Users() {
    }
}
