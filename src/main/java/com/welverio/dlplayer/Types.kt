/*
 * Defines the data the player passes in and out: markers, the manifest's id lists, the URL
 * whitelist and pointer events carrying x and y. It also defines callback interfaces for playback,
 * for state-machine starts, stops and transitions, and for raw state-machine messages.
 */
package com.welverio.dlplayer

public data class Marker(val name: String, val time: Float, val duration: Float)

public data class Manifest(val animations: List<String>, val themes: List<String>, val stateMachines: List<String>)

public data class OpenUrlPolicy(val whitelist: List<String>)

public sealed class Event(val x: Float, val y: Float) {
    public class PointerDown(x: Float, y: Float) : Event(x, y)
    public class PointerUp(x: Float, y: Float) : Event(x, y)
    public class PointerMove(x: Float, y: Float) : Event(x, y)
    public class PointerEnter(x: Float, y: Float) : Event(x, y)
    public class PointerExit(x: Float, y: Float) : Event(x, y)
    public class Click(x: Float, y: Float) : Event(x, y)
}

public interface Observer {
    fun onLoad()
    fun onPlay()
    fun onPause()
    fun onStop()
    fun onComplete()
}

public interface StateMachineObserver {
    fun onStart()
    fun onStop()
    fun onTransition(previousState: String, newState: String)
}

/**
 * As a fun interface it accepts a lambda, which is how the test passes one.
 */
public fun interface StateMachineInternalObserver {
    fun onMessage(message: String)
}
