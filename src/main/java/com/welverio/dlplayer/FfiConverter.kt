package com.welverio.dlplayer

import java.nio.ByteBuffer

public interface FfiConverterRustBuffer<KotlinType> {
    fun `read`(`buf`: ByteBuffer): KotlinType

    fun `allocationSize`(`value`: KotlinType): kotlin.ULong

    fun `write`(`value`: KotlinType, `buf`: ByteBuffer)

    /** The native side takes the value as one buffer of exactly allocationSize bytes, ready to read. */
    fun `lower`(`value`: KotlinType): ByteBuffer =
        ByteBuffer.allocate(allocationSize(value).toInt()).also { write(value, it); it.flip() }
}

public object FfiConverterBoolean : FfiConverterRustBuffer<kotlin.Boolean> {
    override fun read(buf: ByteBuffer): kotlin.Boolean = buf.get().toInt() != 0
    override fun allocationSize(value: kotlin.Boolean): kotlin.ULong = 1UL
    override fun write(value: kotlin.Boolean, buf: ByteBuffer) { buf.put(if (value) 1 else 0) }
}

public object FfiConverterUInt : FfiConverterRustBuffer<kotlin.UInt> {
    override fun read(buf: ByteBuffer): kotlin.UInt = buf.getInt().toUInt()
    override fun allocationSize(value: kotlin.UInt): kotlin.ULong = 4UL
    override fun write(value: kotlin.UInt, buf: ByteBuffer) { buf.putInt(value.toInt()) }
}

public object FfiConverterFloat : FfiConverterRustBuffer<kotlin.Float> {
    override fun read(buf: ByteBuffer): kotlin.Float = buf.getFloat()
    override fun allocationSize(value: kotlin.Float): kotlin.ULong = 4UL
    override fun write(value: kotlin.Float, buf: ByteBuffer) { buf.putFloat(value) }
}

public object FfiConverterString : FfiConverterRustBuffer<kotlin.String> {
    override fun read(buf: ByteBuffer): kotlin.String = ByteArray(buf.getInt()).also { buf.get(it) }.decodeToString()
    override fun allocationSize(value: kotlin.String): kotlin.ULong = 4UL + value.encodeToByteArray().size.toULong()
    override fun write(value: kotlin.String, buf: ByteBuffer) { value.encodeToByteArray().let { buf.putInt(it.size).put(it) } }
}

public object FfiConverterSequenceFloat : FfiConverterRustBuffer<List<kotlin.Float>> {
    override fun read(buf: ByteBuffer): List<kotlin.Float> = List(buf.getInt()) { buf.getFloat() }
    override fun allocationSize(value: List<kotlin.Float>): kotlin.ULong = 4UL + 4UL * value.size.toULong()
    override fun write(value: List<kotlin.Float>, buf: ByteBuffer) { buf.putInt(value.size); value.forEach { buf.putFloat(it) } }
}
