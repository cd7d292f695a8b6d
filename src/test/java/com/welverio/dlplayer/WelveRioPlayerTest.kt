/*
 * Tests the player end to end, with the test class itself as the observer. Each callback and each
 * state-machine message lands in one ordered events list, which the assertions compare.
 */
package com.welverio.dlplayer

import com.sun.jna.Pointer
import java.io.File
import kotlin.test.*

class WelveRioPlayerTest : Observer {
    private val events = mutableListOf<String>()
    override fun onLoad() { events += "load" }
    override fun onPlay() { events += "play" }
    override fun onPause() { events += "pause" }
    override fun onStop() { events += "stop" }
    override fun onComplete() { events += "complete" }

    // Subscribing before loading lets onLoad, and the onPlay from autoplay, reach the list; the
    // frames are 8 by 4 pixels.
    private fun player(config: Config = Config()) = WelveRioPlayer(config).apply {
        subscribe(this@WelveRioPlayerTest)
        stateMachineInternalSubscribe { events += it }
        loadWelverioData(File("src/test/resources/player.zip").readBytes(), 8u, 4u)
    }

    @Test
    fun `config crosses whole, playback loops, completes and paints`() {
        // Every field differs from its default, and "é" takes more UTF-8 bytes than characters, so
        // a wrong size or a dropped field shows up in the round trip.
        val config = Config(true, true, 2u, Mode.FORWARD, 5f, false, listOf(5f, 15f), 7u, Layout(Fit.COVER, listOf(0f)), "m", "t", "é", "a")
        val player = player(config)
        // The expected trace starts at frame 5 with speed 5 in segment 5..15. The first two ticks
        // reach 10 and 15. The third wraps back to 5, ending the first of two loops. The sixth
        // ends the second loop and completes.
        repeat(6) { player.tick() }
        assertTrue(player.isComplete() && player.play() && player.pause() && player.stop())
        assertEquals(listOf("load", "play", "complete", "play", "pause", "stop"), events)
        // With 8 by 4 pixels of four bytes each, offset 124 is the last pixel, which should carry
        // background color 7.
        assertEquals(7 to config, Pointer(player.bufferPtr().toLong()).getInt(124) to player.config())
        // lower flips after writing, so limit equals capacity only when allocationSize matched the
        // bytes written.
        FfiConverterTypeConfig.lower(config).run { assertEquals(capacity(), limit()) }
    }

    @Test
    fun `loading, markers, themes and layers`() {
        val player = player()
        assertTrue(player.tweenToMarker("m", null, null) && player.tweenUpdate(0.5f) && player.setTheme("dark"))
        assertEquals(listOf(7.5f, 0f, 0f, 8f, 4f), listOf(player.currentFrame()) + player.getLayerBounds("l"))
        // The point 9,1 lies right of bounds that are 8 wide, and "{" is not valid JSON.
        assertTrue(player.intersect(1f, 1f, "l") && !player.intersect(9f, 1f, "l") && !player.loadAnimationData("{", 8u, 4u))
        assertTrue(player.loadAnimation("b", 8u, 4u) && player.manifest()!!.animations == listOf("a", "b"))
        assertTrue(player.loadAnimationPath("src/test/resources/a.json", 8u, 4u) && player.duration() == 2f)
    }

    @Test
    fun `state machine moves on events and opens allowed urls`() {
        val player = player()
        assertTrue(player.stateMachineLoad("sm") && player.stateMachineStart(OpenUrlPolicy(listOf("https://x"))))
        player.stateMachinePostClickEvent(1f, 1f)
        assertEquals("done" to "OpenUrl: https://x", player.stateMachineCurrentState() to events.last())
    }
}
