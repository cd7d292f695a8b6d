/*
 * Holds the player's settings, each with a default, and binary converters for Mode and Layout: an
 * enum is written as its ordinal in four bytes, and Layout follows its ordinal with the align
 * floats as a counted list.
 */
package com.welverio.dlplayer

public data class Config(
    val autoplay: Boolean = false,
    val loopAnimation: Boolean = false,
    val loopCount: UInt = 0u,
    val mode: Mode = Mode.FORWARD,
    val speed: Float = 1f,
    val useFrameInterpolation: Boolean = true,
    val segment: List<Float> = listOf(),
    val backgroundColor: UInt = 0u,
    val layout: Layout = Layout(Fit.CONTAIN, listOf(.5f, .5f)),
    val marker: String = "",
    val themeId: String = "",
    val stateMachineId: String = "",
    val animationId: String = "",
)

public enum class Mode { FORWARD, REVERSE }

public enum class Fit { CONTAIN, COVER, FILL, NONE }

public data class Layout(val fit: Fit, val align: List<Float>)

/**
 * Reading uses the stored Int as an index into entries, so any value other than 0 or 1 throws.
 */
public object FfiConverterTypeMode : FfiConverterOf<Mode>({ 4UL }, { Mode.entries[it.getInt()] }, { buf, value -> buf.putInt(value.ordinal) })

public object FfiConverterTypeLayout : FfiConverterOf<Layout>(
    { 4UL + FfiConverterSequenceFloat.allocationSize(it.align) },
    { Layout(Fit.entries[it.getInt()], FfiConverterSequenceFloat.read(it)) },
    { buf, value -> buf.putInt(value.fit.ordinal); FfiConverterSequenceFloat.write(value.align, buf) },
)
