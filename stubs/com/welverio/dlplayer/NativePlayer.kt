// Plain stand-in for the native player core and renderer, not part of this project: it paints the background.
// State machines: {"initial":"a","inputs":{"n":0},"states":{"a":{"Click":"b"},"b":{"url":"https://…"}}}
package com.welverio.dlplayer

import com.sun.jna.Memory
import com.sun.jna.Pointer
import java.io.File
import java.nio.ByteBuffer
import java.util.zip.ZipInputStream
import org.json.JSONObject

/**
 * Keeps three things in memory: a parsed animation JSON, a map of text entries unpacked from a zip
 * archive, and a JSON state machine. Player calls are answered from these. Playback is a status
 * string plus a frame number. requestFrame moves the frame by config.speed, backwards in REVERSE
 * mode, inside the two-value segment or else the ip..op range. When the frame leaves that range,
 * it counts a loop and then either returns to the start frame or marks the animation Complete and
 * clamps the frame. resize allocates width × height × 4 bytes, so a 2×2 size gives 16 bytes and
 * bufferLen 4. An event moves the state machine only after stateMachineStart has set a policy, and
 * only if the current state maps that event name to an existing state. Entering a state with a url
 * notifies internal observers when the policy whitelist is empty or contains that url.
 */
public class NativePlayer(config: ByteBuffer) : WelveRioPlayerInterface {
    private var config = FfiConverterTypeConfig.read(config)
    private val observers = mutableSetOf<Observer>()
    private val machineObservers = mutableSetOf<StateMachineObserver>()
    private val internalObservers = mutableSetOf<StateMachineInternalObserver>()
    private var files = mapOf<String, String>()
    private var animation: JSONObject? = null
    private var animationId = ""
    private var themeId = ""
    private var machineId = ""
    private var memory: Memory? = null
    private var frame = 0f
    private var status = "Stopped"
    private var loops = 0u
    private var transform = listOf<Float>()
    private var tween: Pair<Float, Float>? = null
    private var machine: JSONObject? = null
    private var machineState = ""
    private var policy: OpenUrlPolicy? = null

    private fun number(key: String) = animation?.optFloat(key, 0f) ?: 0f
    private fun range() = config.segment.takeIf { it.size == 2 }?.let { it[0]..it[1] } ?: number("ip")..number("op")
    private fun start() = range().run { if (config.mode == Mode.REVERSE) endInclusive else start }
    private fun rewind() { frame = start(); loops = 0u }
    private fun json(text: String) = runCatching { JSONObject(text) }.getOrNull()
    private fun JSONObject?.items(key: String) = this?.optJSONArray(key)?.map { it as JSONObject } ?: listOf()
    private fun JSONObject.ids(key: String) = items(key).map { it.getString("id") }
    private fun states() = machine?.optJSONObject("states")
    private fun inputs() = machine?.optJSONObject("inputs") ?: JSONObject()

    override fun activeAnimationId() = animationId
    override fun activeStateMachineId() = machineId
    override fun activeThemeId() = themeId
    override fun animationSize() = listOf(number("w"), number("h"))
    override fun bufferLen() = (memory?.size() ?: 0L).toULong() / 4u
    override fun bufferPtr() = Pointer.nativeValue(memory).toULong()
    override fun clear() { memory?.clear() }
    override fun config() = config
    override fun setConfig(config: Config) { this.config = config }
    override fun currentFrame() = frame
    override fun totalFrames() = number("op") - number("ip")
    override fun duration() = totalFrames() / number("fr")
    override fun segmentDuration() = range().run { endInclusive - start } / number("fr")
    override fun isComplete() = status == "Complete"
    override fun isLoaded() = animation != null
    override fun isPaused() = status == "Paused"
    override fun isPlaying() = status == "Playing"
    override fun isStopped() = status == "Stopped"
    override fun loopCount() = loops

    override fun loadAnimationData(animationData: String, width: UInt, height: UInt): Boolean {
        animation = json(animationData) ?: return false
        resize(width, height)
        status = "Stopped"
        rewind()
        observers.forEach { it.onLoad() }
        if (config.autoplay) play()
        return true
    }

    override fun loadAnimationPath(animationPath: String, width: UInt, height: UInt) =
        runCatching { loadAnimationData(File(animationPath).readText(), width, height) }.getOrDefault(false)

    override fun loadWelverioData(fileData: ByteArray, width: UInt, height: UInt) = runCatching {
        val zip = ZipInputStream(fileData.inputStream())
        files = generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes().decodeToString() }
        loadAnimation(config.animationId.ifEmpty { manifest()!!.animations[0] }, width, height)
    }.getOrDefault(false)

    override fun loadAnimation(animationId: String, width: UInt, height: UInt) =
        loadAnimationData(files["animations/$animationId.json"] ?: "", width, height)
            .also { if (it) this.animationId = animationId }

    override fun manifest() =
        json(manifestString())?.run { Manifest(ids("animations"), ids("themes"), ids("stateMachines")) }
    override fun manifestString() = files["manifest.json"] ?: ""

    override fun play() = (isLoaded() && !isPlaying()).also {
        if (it) { if (isComplete()) rewind(); status = "Playing"; observers.forEach { it.onPlay() } }
    }

    override fun pause() = isPlaying().also { if (it) { status = "Paused"; observers.forEach { it.onPause() } } }

    override fun stop() = (!isStopped()).also {
        if (it) { status = "Stopped"; rewind(); observers.forEach { it.onStop() } }
    }

    override fun setFrame(no: Float) = (no in range()).also { if (it) frame = no }
    override fun seek(no: Float) = setFrame(no) && render()
    override fun tick() = setFrame(requestFrame()) && render()

    override fun requestFrame(): Float {
        if (!isPlaying()) return frame
        val next = frame + config.speed * if (config.mode == Mode.REVERSE) -1 else 1
        if (next in range()) return next
        loops++
        if (config.loopAnimation && (config.loopCount == 0u || loops < config.loopCount)) return start()
        status = "Complete"
        observers.forEach { it.onComplete() }
        return next.coerceIn(range())
    }

    override fun render() = isLoaded().also {
        if (it) bufferLen().toInt().let { n -> memory?.write(0, IntArray(n) { config.backgroundColor.toInt() }, 0, n) }
    }

    override fun resize(width: UInt, height: UInt) = (width > 0u && height > 0u).also {
        if (it) memory = Memory(width.toLong() * height.toLong() * 4)
    }

    override fun setViewport(x: Int, y: Int, w: Int, h: Int) = isLoaded()
    override fun setQuality(quality: UByte) = isLoaded()
    override fun setTransform(transform: List<Float>) = true.also { this.transform = transform }
    override fun getTransform() = transform

    override fun markers() =
        animation.items("markers").map { Marker(it.getString("cm"), it.getFloat("tm"), it.getFloat("dr")) }
    override fun tween(to: Float, duration: Float?, easing: List<Float>?) = true.also { tween = frame to to }
    override fun isTweening() = tween != null
    override fun tweenStop() = true.also { tween = null }
    override fun tweenToMarker(marker: String, duration: Float?, easing: List<Float>?) =
        markers().find { it.name == marker }?.let { tween(it.time, duration, easing) } ?: false

    override fun tweenUpdate(progress: Float?) = true.also {
        tween?.let { (from, to) -> frame = from + (to - from) * (progress ?: 1f) }
        if (progress == null) tween = null
    }

    override fun setTheme(themeId: String) = ("themes/$themeId.json" in files).also { if (it) this.themeId = themeId }
    override fun resetTheme() = true.also { themeId = "" }
    override fun setThemeData(themeData: String) = json(themeData) != null
    override fun setSlots(slots: String) = json(slots) != null

    override fun getLayerBounds(layerName: String) = animation.items("layers").any { it.optString("nm") == layerName }
        .let { if (it) listOf(0f, 0f) + animationSize() else listOf() }

    override fun intersect(x: Float, y: Float, layerName: String) =
        getLayerBounds(layerName).let { it.isNotEmpty() && x in it[0]..it[2] && y in it[1]..it[3] }

    override fun stateMachineLoadData(stateMachine: String) =
        runCatching { machine = JSONObject(stateMachine).also { machineState = it.getString("initial") } }.isSuccess

    override fun stateMachineLoad(stateMachineId: String) =
        stateMachineLoadData(getStateMachine(stateMachineId)).also { if (it) machineId = stateMachineId }
    override fun getStateMachine(stateMachineId: String) = files["states/$stateMachineId.json"] ?: ""

    override fun stateMachineStart(openUrlPolicy: OpenUrlPolicy) = true.also {
        policy = openUrlPolicy
        machineObservers.forEach { it.onStart() }
    }

    override fun stateMachineStop() = true.also { policy = null; machineObservers.forEach { it.onStop() } }
    override fun stateMachineStatus() = if (policy == null) "Stopped" else "Running"
    override fun stateMachineCurrentState() = machineState

    override fun stateMachineFireEvent(event: String) {
        if (policy != null) states()?.getJSONObject(machineState)?.optString(event)?.let(::move)
    }

    override fun stateMachineOverrideCurrentState(stateName: String, doTick: Boolean) =
        move(stateName).also { if (it && doTick) tick() }

    private fun move(state: String) = states()?.optJSONObject(state)?.let { target ->
        machineObservers.forEach { it.onTransition(machineState, state) }
        machineState = state
        val url = target.optString("url")
        if (url != "" && policy?.whitelist?.let { it.isEmpty() || url in it } == true)
            internalObservers.forEach { it.onMessage("OpenUrl: $url") }
    } != null

    override fun stateMachinePostEvent(event: Event) = stateMachineFireEvent(event::class.simpleName!!)
    override fun stateMachinePostClickEvent(x: Float, y: Float) = stateMachineFireEvent("Click")
    override fun stateMachinePostPointerDownEvent(x: Float, y: Float) = stateMachineFireEvent("PointerDown")
    override fun stateMachinePostPointerEnterEvent(x: Float, y: Float) = stateMachineFireEvent("PointerEnter")
    override fun stateMachinePostPointerExitEvent(x: Float, y: Float) = stateMachineFireEvent("PointerExit")
    override fun stateMachinePostPointerMoveEvent(x: Float, y: Float) = stateMachineFireEvent("PointerMove")
    override fun stateMachinePostPointerUpEvent(x: Float, y: Float) = stateMachineFireEvent("PointerUp")

    override fun stateMachineFrameworkSetup() = states()?.run { keySet().flatMap { getJSONObject(it).keySet() } }
        .orEmpty().filter { it.startsWith("Pointer") || it == "Click" }.distinct()

    override fun stateMachineGetInputs() = inputs().keySet().toList()
    override fun stateMachineGetBooleanInput(key: String) = inputs().optBoolean(key)
    override fun stateMachineGetNumericInput(key: String) = inputs().optFloat(key)
    override fun stateMachineGetStringInput(key: String) = inputs().optString(key)
    override fun stateMachineSetBooleanInput(key: String, value: Boolean) = set(key, value)
    override fun stateMachineSetNumericInput(key: String, value: Float) = set(key, value)
    override fun stateMachineSetStringInput(key: String, value: String) = set(key, value)
    private fun set(key: String, value: Any) = inputs().has(key).also { if (it) inputs().put(key, value) }

    override fun subscribe(observer: Observer) { observers.add(observer) }
    override fun unsubscribe(observer: Observer) { observers.remove(observer) }
    override fun stateMachineSubscribe(observer: StateMachineObserver) = machineObservers.add(observer)
    override fun stateMachineUnsubscribe(observer: StateMachineObserver) = machineObservers.remove(observer)
    override fun stateMachineInternalSubscribe(observer: StateMachineInternalObserver) = internalObservers.add(observer)
    override fun stateMachineInternalUnsubscribe(observer: StateMachineInternalObserver) =
        internalObservers.remove(observer)
}
