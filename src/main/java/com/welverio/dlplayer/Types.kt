package com.welverio.dlplayer

public data class Marker(val `name`: kotlin.String, val `time`: kotlin.Float, val `duration`: kotlin.Float)

public data class Manifest(val `animations`: List<kotlin.String>, val `themes`: List<kotlin.String>, val `stateMachines`: List<kotlin.String>)

public data class OpenUrlPolicy(val `whitelist`: List<kotlin.String>)

/** A state machine fires the event that bears its type's name. */
public sealed class Event(val `x`: kotlin.Float, val `y`: kotlin.Float) {
    public class PointerDown(x: kotlin.Float, y: kotlin.Float) : Event(x, y)
    public class PointerUp(x: kotlin.Float, y: kotlin.Float) : Event(x, y)
    public class PointerMove(x: kotlin.Float, y: kotlin.Float) : Event(x, y)
    public class PointerEnter(x: kotlin.Float, y: kotlin.Float) : Event(x, y)
    public class PointerExit(x: kotlin.Float, y: kotlin.Float) : Event(x, y)
    public class Click(x: kotlin.Float, y: kotlin.Float) : Event(x, y)
}

public interface Observer {
    fun `onLoad`()
    fun `onPlay`()
    fun `onPause`()
    fun `onStop`()
    fun `onComplete`()
}

public interface StateMachineObserver {
    fun `onStart`()
    fun `onStop`()
    fun `onTransition`(`previousState`: kotlin.String, `newState`: kotlin.String)
}

public interface StateMachineInternalObserver {
    fun `onMessage`(`message`: kotlin.String)
}
