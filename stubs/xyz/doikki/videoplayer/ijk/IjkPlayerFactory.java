// Stand-in for DKPlayer's player-ijk IjkPlayerFactory (no version of player-ijk is served, nor
// the ijkplayer it wraps): its players are Android media players made by AndroidMediaPlayerFactory.
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.PlayerFactory;

/**
 * The library's class is a PlayerFactory of IjkPlayer, so its createPlayer is typed to return
 * IjkPlayer, not AndroidMediaPlayer.
 */
public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return AndroidMediaPlayerFactory.create().createPlayer(context);
    }
}
