/*
 * Declares what a player object can do: load an animation from an id, text data, a path or raw
 * bytes; control playback and query frames; render; apply themes; run a state machine driven by
 * inputs and posted pointer events; and register observers. Most operations report success as a
 * Boolean instead of throwing, so callers need to check the result. Config is read and replaced as
 * a whole through config and setConfig.
 */
package com.welverio.dlplayer

public interface WelveRioPlayerInterface {

    fun `activeAnimationId`(): kotlin.String

    fun `activeStateMachineId`(): kotlin.String

    fun `activeThemeId`(): kotlin.String

    fun `animationSize`(): List<kotlin.Float>

    /**
     * The buffer's address and length come back as plain unsigned numbers rather than as an array.
     * A caller reading that memory should take bufferPtr and bufferLen from the same player.
     */
    fun `bufferLen`(): kotlin.ULong

    fun `bufferPtr`(): kotlin.ULong

    fun `clear`()

    fun `config`(): Config

    fun `currentFrame`(): kotlin.Float

    fun `duration`(): kotlin.Float

    fun `getLayerBounds`(`layerName`: kotlin.String): List<kotlin.Float>

    fun `getStateMachine`(`stateMachineId`: kotlin.String): kotlin.String

    fun `getTransform`(): List<kotlin.Float>

    fun `intersect`(`x`: kotlin.Float, `y`: kotlin.Float, `layerName`: kotlin.String): kotlin.Boolean

    fun `isComplete`(): kotlin.Boolean

    fun `isLoaded`(): kotlin.Boolean

    fun `isPaused`(): kotlin.Boolean

    fun `isPlaying`(): kotlin.Boolean

    fun `isStopped`(): kotlin.Boolean

    fun `isTweening`(): kotlin.Boolean

    /**
     * The four load methods differ only in where the animation comes from. All take the target
     * width and height as UInt, so a negative size cannot be passed.
     */
    fun `loadAnimation`(`animationId`: kotlin.String, `width`: kotlin.UInt, `height`: kotlin.UInt): kotlin.Boolean

    fun `loadAnimationData`(`animationData`: kotlin.String, `width`: kotlin.UInt, `height`: kotlin.UInt): kotlin.Boolean

    fun `loadAnimationPath`(`animationPath`: kotlin.String, `width`: kotlin.UInt, `height`: kotlin.UInt): kotlin.Boolean

    fun `loadWelverioData`(`fileData`: kotlin.ByteArray, `width`: kotlin.UInt, `height`: kotlin.UInt): kotlin.Boolean

    fun `loopCount`(): kotlin.UInt

    /**
     * The manifest is nullable and must be null-checked, while manifestString returns a
     * non-nullable String.
     */
    fun `manifest`(): Manifest?

    fun `manifestString`(): kotlin.String

    fun `markers`(): List<Marker>

    fun `pause`(): kotlin.Boolean

    fun `play`(): kotlin.Boolean

    fun `render`(): kotlin.Boolean

    fun `requestFrame`(): kotlin.Float

    fun `resetTheme`(): kotlin.Boolean

    fun `resize`(`width`: kotlin.UInt, `height`: kotlin.UInt): kotlin.Boolean

    /**
     * seek and setFrame both take the frame number as a Float, so a fractional frame can be
     * requested.
     */
    fun `seek`(`no`: kotlin.Float): kotlin.Boolean

    fun `segmentDuration`(): kotlin.Float

    fun `setConfig`(`config`: Config)

    fun `setFrame`(`no`: kotlin.Float): kotlin.Boolean

    /**
     * Quality is a UByte, which limits requests to 0 through 255.
     */
    fun `setQuality`(`quality`: kotlin.UByte): kotlin.Boolean

    fun `setSlots`(`slots`: kotlin.String): kotlin.Boolean

    fun `setTheme`(`themeId`: kotlin.String): kotlin.Boolean

    fun `setThemeData`(`themeData`: kotlin.String): kotlin.Boolean

    fun `setTransform`(`transform`: List<kotlin.Float>): kotlin.Boolean

    /**
     * Unlike resize, the viewport takes signed Int values, so x and y may be negative.
     */
    fun `setViewport`(`x`: kotlin.Int, `y`: kotlin.Int, `w`: kotlin.Int, `h`: kotlin.Int): kotlin.Boolean

    fun `stateMachineCurrentState`(): kotlin.String

    fun `stateMachineFireEvent`(`event`: kotlin.String)

    fun `stateMachineFrameworkSetup`(): List<kotlin.String>

    fun `stateMachineGetBooleanInput`(`key`: kotlin.String): kotlin.Boolean

    fun `stateMachineGetInputs`(): List<kotlin.String>

    fun `stateMachineGetNumericInput`(`key`: kotlin.String): kotlin.Float

    fun `stateMachineGetStringInput`(`key`: kotlin.String): kotlin.String

    /**
     * The internal pair takes a different observer type from stateMachineSubscribe, so each
     * observer has to be removed through its own matching unsubscribe.
     */
    fun `stateMachineInternalSubscribe`(`observer`: StateMachineInternalObserver): kotlin.Boolean

    fun `stateMachineInternalUnsubscribe`(`observer`: StateMachineInternalObserver): kotlin.Boolean

    fun `stateMachineLoad`(`stateMachineId`: kotlin.String): kotlin.Boolean

    fun `stateMachineLoadData`(`stateMachine`: kotlin.String): kotlin.Boolean

    fun `stateMachineOverrideCurrentState`(`stateName`: kotlin.String, `doTick`: kotlin.Boolean): kotlin.Boolean

    fun `stateMachinePostClickEvent`(`x`: kotlin.Float, `y`: kotlin.Float)

    fun `stateMachinePostEvent`(`event`: Event)

    fun `stateMachinePostPointerDownEvent`(`x`: kotlin.Float, `y`: kotlin.Float)

    fun `stateMachinePostPointerEnterEvent`(`x`: kotlin.Float, `y`: kotlin.Float)

    fun `stateMachinePostPointerExitEvent`(`x`: kotlin.Float, `y`: kotlin.Float)

    fun `stateMachinePostPointerMoveEvent`(`x`: kotlin.Float, `y`: kotlin.Float)

    fun `stateMachinePostPointerUpEvent`(`x`: kotlin.Float, `y`: kotlin.Float)

    fun `stateMachineSetBooleanInput`(`key`: kotlin.String, `value`: kotlin.Boolean): kotlin.Boolean

    fun `stateMachineSetNumericInput`(`key`: kotlin.String, `value`: kotlin.Float): kotlin.Boolean

    fun `stateMachineSetStringInput`(`key`: kotlin.String, `value`: kotlin.String): kotlin.Boolean

    fun `stateMachineStart`(`openUrlPolicy`: OpenUrlPolicy): kotlin.Boolean

    fun `stateMachineStatus`(): kotlin.String

    fun `stateMachineStop`(): kotlin.Boolean

    fun `stateMachineSubscribe`(`observer`: StateMachineObserver): kotlin.Boolean

    fun `stateMachineUnsubscribe`(`observer`: StateMachineObserver): kotlin.Boolean

    fun `stop`(): kotlin.Boolean

    /**
     * Unlike the state machine subscriptions, subscribe and unsubscribe return nothing, so there
     * is no result to check.
     */
    fun `subscribe`(`observer`: Observer)

    fun `tick`(): kotlin.Boolean

    fun `totalFrames`(): kotlin.Float

    /**
     * duration and easing may be null. tweenToMarker takes the same optional pair, with a marker
     * name in place of a target frame.
     */
    fun `tween`(`to`: kotlin.Float, `duration`: kotlin.Float?, `easing`: List<kotlin.Float>?): kotlin.Boolean

    fun `tweenStop`(): kotlin.Boolean

    fun `tweenToMarker`(`marker`: kotlin.String, `duration`: kotlin.Float?, `easing`: List<kotlin.Float>?): kotlin.Boolean

    /**
     * progress is nullable, so an update can be requested without passing a value.
     */
    fun `tweenUpdate`(`progress`: kotlin.Float?): kotlin.Boolean

    fun `unsubscribe`(`observer`: Observer)

    /**
     * The empty companion object gives callers a receiver on which to declare companion extension
     * functions.
     */
    companion object
}
