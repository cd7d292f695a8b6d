package com.welverio.dlplayer

import java.nio.ByteBuffer

public data class Config(
    val `autoplay`: kotlin.Boolean = false,
    val `loopAnimation`: kotlin.Boolean = false,
    val `loopCount`: kotlin.UInt = 0u,
    val `mode`: Mode = Mode.FORWARD,
    val `speed`: kotlin.Float = 1f,
    val `useFrameInterpolation`: kotlin.Boolean = true,
    val `segment`: List<kotlin.Float> = listOf(),
    val `backgroundColor`: kotlin.UInt = 0u,
    val `layout`: Layout = Layout(Fit.CONTAIN, listOf(0.5f, 0.5f)),
    val `marker`: kotlin.String = "",
    val `themeId`: kotlin.String = "",
    val `stateMachineId`: kotlin.String = "",
    val `animationId`: kotlin.String = "",
)

public enum class Mode { FORWARD, REVERSE }

public enum class Fit { CONTAIN, COVER, FILL, NONE }

public data class Layout(val `fit`: Fit, val `align`: List<kotlin.Float>)

public object FfiConverterTypeMode : FfiConverterRustBuffer<Mode> {
    override fun read(buf: ByteBuffer): Mode = Mode.entries[buf.getInt()]
    override fun allocationSize(value: Mode): kotlin.ULong = 4UL
    override fun write(value: Mode, buf: ByteBuffer) { buf.putInt(value.ordinal) }
}

public object FfiConverterTypeLayout : FfiConverterRustBuffer<Layout> {
    override fun read(buf: ByteBuffer): Layout = Layout(Fit.entries[buf.getInt()], FfiConverterSequenceFloat.read(buf))
    override fun allocationSize(value: Layout): kotlin.ULong = 4UL + FfiConverterSequenceFloat.allocationSize(value.`align`)
    override fun write(value: Layout, buf: ByteBuffer) { buf.putInt(value.`fit`.ordinal); FfiConverterSequenceFloat.write(value.`align`, buf) }
}
