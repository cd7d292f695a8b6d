/*
 * Lowers the config to bytes and forwards each call to NativePlayer.
 */
package com.welverio.dlplayer

public class WelveRioPlayer(config: Config) : WelveRioPlayerInterface by NativePlayer(FfiConverterTypeConfig.lower(config))
