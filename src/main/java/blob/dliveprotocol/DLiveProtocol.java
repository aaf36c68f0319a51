/*
 * Fills a console description with the dLive's channel types and ranges in one shared numbering,
 * where each block starts where the one before ends.
 */
package blob.dliveprotocol;

import blob.ahfx.AhfxConsole;
import blob.channel.ChannelType;
import blob.layout.GridLayout;
import blob.protocol.Protocol;
import blob.routing.ChannelRange;

// the dLive's ranges: 64 inputs, 16 FX sends and returns, 32 stereo mixes, 8 AHFX channels, 16 matrices, 3 mains
public final class DLiveProtocol extends Protocol {
	@Override
	public void describe(AhfxConsole console) {
		ChannelType mix = new ChannelType(4, "Mix", 5, 96, 32);
		mix.doubled = true;
		console.inputChannel = new ChannelType(0, "Input Channel", 1, 0, 64);
		// The input layout is the same object as the input channel type, so a change to either
		// shows in both.
		console.inputLayout = console.inputChannel;
		console.fxSendLayout = new ChannelType(2, "FX Send", 2, 64, 16);
		console.fxReturnLayout = new ChannelType(3, "FX Return", 3, 80, 16);
		console.mixLayout = mix;
		console.layout = new GridLayout(6, 128, 16);
		console.ahfxSendChannel = new ChannelType(101, "AHFX Send", 6, 128, 8);
		// Matrices start after the AHFX sends at 128 + 8 = 136, and mains after them at 136 + 16 =
		// 152.
		console.matrices = new ChannelRange("Matrix", 136, 16);
		console.mains = new ChannelRange("Main", 152, 3);
	}
}
