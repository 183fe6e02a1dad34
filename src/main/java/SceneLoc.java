/**
 * Decodes an entity's appearance from a ByteBuffer and turns it into a posed model each frame.
 * decode fills twelve equipment slots, five colour indices, seven animation ids and two names,
 * then packs slots, colours and variant into key. getModel calls buildModel, which reuses or
 * assembles the body through modelCache and poses it with the current action or movement frame;
 * getModel then merges in a spot-animation overlay and a time-windowed overlayModel.
 * Client.tweening chooses between blended frame pairs and single frames throughout. isLoaded, set
 * by decode, makes getModel and buildSimpleModel return null until decode has run.
 */
public final class SceneLoc extends Mob {

	public String name;
	public int width;
	public int ambientLight;
	/**
	 * Key of the last model this instance built and cached, or -1 before any. buildModel shows
	 * that model while a new outfit's parts are still loading.
	 */
	private long fallbackKey;
	public ObjectDefinition transformDefinition;
	public int sizeScale;
	boolean skipTransform;
	public int seqIndex;
	/**
	 * Per slot: 0 is empty, 256 to 511 is an IdentityKit index plus 256, and 512 and up is an item
	 * id plus 512. 65535 in slot 0 marks a transformed entity. Values 1 to 255 add nothing to any
	 * model.
	 */
	public final int[] equipIds;
	public int rotation;
	public String displayName;
	private int variant;
	public int startCycle;
	int endCycle;
	public int height;
	public int length;
	/**
	 * Shared by all instances. If a fallback lookup in it misses, buildModel returns null.
	 */
	static LruCache modelCache;
	/**
	 * One index per colour slot into Client.bodyColors[slot]. decode resets out-of-range values to
	 * 0, and 0 keeps the parts' own colour.
	 */
	final int[] colorIndices;
	int offsetY;
	public int animationSeq;
	boolean isLoaded;
	int minX;
	int minZ;
	int maxX;
	int maxZ;
	/**
	 * Together with offsetY, this is where overlayModel was placed. getModel shifts the overlay by
	 * the difference from this entity's position.
	 */
	int baseX;
	int baseY;
	int baseZ;
	int colour;
	Graphic overlayModel;
	/**
	 * Appearance cache key built at the end of decode. buildModel adds animation item overrides to
	 * a local copy, never to this field.
	 */
	private long key;

	@Override
	public final Graphic getModel() {
		// Both branches do the same work. This one blends toward the next frame and keeps the body
		// when the spot-animation part is not ready, while the other branch returns null in that
		// case.
		if (Client.tweening) {
			if (!isLoaded) {
				return null;
			}
			Graphic model = buildModel();
			if (model == null) {
				return null;
			}
			modelHeight = model.modelHeight;
			model.entityModel = true;
			if (skipTransform) {
				return model;
			}
			if (spotAnimId != -1 && this.spotAnimFrame != -1) {
				Font font = Font.cache[spotAnimId];
				Graphic part = font.getModel();
				if (part != null) {
					Graphic overlay = new Graphic(true, AnimationFrame.isEmpty(this.spotAnimFrame), false, part);
					int nextFrame = font.sequence.frames[spotAnimNextFrame];
					int frameLength = font.sequence.frameLengths[this.spotAnimFrame];
					int cycle = this.spotAnimCycle;
					overlay.translate(0, -spotAnimHeight, 0);
					overlay.prepareSkeleton();
					// Blends frames[spotAnimFrame] toward the frame at spotAnimNextFrame, using
					// the current frame's length and the elapsed spotAnimCycle.
					overlay.applyInterpolatedFrame(font.sequence.frames[this.spotAnimFrame], nextFrame, frameLength, cycle);
					overlay.vertexGroups = null;
					overlay.faceGroups = null;
					// The horizontal factor is passed for the first two axes and the vertical
					// factor for the third.
					if (font.scaleHorizontal != 128 || font.scaleVertical != 128) {
						overlay.scale(font.scaleHorizontal, font.scaleHorizontal, font.scaleVertical);
					}
					// Adds the Font entry's ambient and contrast to the same base values, 64 and
					// 850, that buildModel uses for bodies.
					overlay.light(64 + font.ambient, 850 + font.contrast, -30, -50, -30, true);
					Graphic[] parts = { model, overlay };
					model = new Graphic(parts);
				}
			}
			if (this.overlayModel != null) {
				// Drops the overlay for good once its window has passed. The check below then
				// fails as well, so an expired overlay is never drawn.
				if (Client.loopCycle >= endCycle) {
					this.overlayModel = null;
				}
				if (Client.loopCycle >= startCycle && Client.loopCycle < endCycle) {
					Graphic effect = this.overlayModel;
					// x and y pair with baseX and baseZ, and offsetY pairs with baseY. Example:
					// baseX 640 and x 600 shift the overlay by 40 on the first axis.
					effect.translate(baseX - x, baseY - offsetY, baseZ - y);
					// Turns the overlay to match orientation: 512 takes three quarter turns, 1024
					// two, 1536 one, and any other value none.
					if (orientation == 512) {
						effect.rotateQuarter();
						effect.rotateQuarter();
						effect.rotateQuarter();
					} else if (orientation == 1024) {
						effect.rotateQuarter();
						effect.rotateQuarter();
					} else if (orientation == 1536) {
						effect.rotateQuarter();
					}
					Graphic[] parts = { model, effect };
					model = new Graphic(parts);
					// Adds the turns that complete four quarters (3+1, 2+2, 1+3), and the
					// translate below reverses the first one, so overlayModel is back in its
					// stored pose for the next frame.
					if (orientation == 512) {
						effect.rotateQuarter();
					} else if (orientation == 1024) {
						effect.rotateQuarter();
						effect.rotateQuarter();
					} else if (orientation == 1536) {
						effect.rotateQuarter();
						effect.rotateQuarter();
						effect.rotateQuarter();
					}
					effect.translate(x - baseX, offsetY - baseY, y - baseZ);
				}
			}
			model.entityModel = true;
			return model;
		}
		if (!isLoaded) {
			return null;
		}
		Graphic model = buildModel();
		if (model == null) {
			return null;
		}
		modelHeight = model.modelHeight;
		model.entityModel = true;
		if (skipTransform) {
			return model;
		}
		if (spotAnimId != -1 && this.spotAnimFrame != -1) {
			Font font = Font.cache[spotAnimId];
			Graphic part = font.getModel();
			// Unlike the tweening branch, a spot-animation part that is not ready hides the whole
			// entity for this frame.
			if (part == null) {
				return null;
			}
			Graphic overlay = new Graphic(true, AnimationFrame.isEmpty(this.spotAnimFrame), false, part);
			overlay.translate(0, -spotAnimHeight, 0);
			overlay.prepareSkeleton();
			overlay.applyFrame(font.sequence.frames[this.spotAnimFrame]);
			overlay.vertexGroups = null;
			overlay.faceGroups = null;
			if (font.scaleHorizontal != 128 || font.scaleVertical != 128) {
				overlay.scale(font.scaleHorizontal, font.scaleHorizontal, font.scaleVertical);
			}
			overlay.light(64 + font.ambient, 850 + font.contrast, -30, -50, -30, true);
			Graphic[] parts = { model, overlay };
			model = new Graphic(parts);
		}
		if (this.overlayModel != null) {
			if (Client.loopCycle >= endCycle) {
				this.overlayModel = null;
			}
			if (Client.loopCycle >= startCycle && Client.loopCycle < endCycle) {
				Graphic effect = this.overlayModel;
				effect.translate(baseX - x, baseY - offsetY, baseZ - y);
				if (orientation == 512) {
					effect.rotateQuarter();
					effect.rotateQuarter();
					effect.rotateQuarter();
				} else if (orientation == 1024) {
					effect.rotateQuarter();
					effect.rotateQuarter();
				} else if (orientation == 1536) {
					effect.rotateQuarter();
				}
				Graphic[] parts = { model, effect };
				model = new Graphic(parts);
				if (orientation == 512) {
					effect.rotateQuarter();
				} else if (orientation == 1024) {
					effect.rotateQuarter();
					effect.rotateQuarter();
				} else if (orientation == 1536) {
					effect.rotateQuarter();
					effect.rotateQuarter();
					effect.rotateQuarter();
				}
				effect.translate(x - baseX, offsetY - baseY, y - baseZ);
			}
		}
		model.entityModel = true;
		return model;
	}

	public final void decode(ByteBuffer buffer) {
		// Decoding always starts at the beginning of the buffer, wherever its position was left.
		buffer.position = 0;
		variant = buffer.readUnsignedByte();
		int named = buffer.readUnsignedByte();
		name = new StringBuilder().append(buffer.readString()).append(StringTable.instance.get(438)).toString();
		// The string is read even when the flag is 0, so the fields after it stay aligned.
		if (named == 0) {
			name = "";
		}
		width = buffer.readUnsignedByte();
		length = buffer.readUnsignedByte();
		height = buffer.readUnsignedByte();
		transformDefinition = null;
		animationSeq = 0;
		for (int slot = 0; slot < 12; slot++) {
			int high = buffer.readUnsignedByte();
			// A zero first byte is a one-byte empty slot. Otherwise a second byte completes a
			// 16-bit value. Example: bytes 2 and 10 give 522, which is item 10.
			if (high == 0) {
				equipIds[slot] = 0;
			} else {
				int low = buffer.readUnsignedByte();
				equipIds[slot] = (high << 8) + low;
				// 65535 in slot 0 replaces the outfit with an ObjectDefinition. The remaining
				// slots are not read and keep their earlier values.
				if (slot == 0 && equipIds[0] == 65535) {
					transformDefinition = ObjectDefinition.getDefinition(buffer.readUnsignedShort());
					break;
				}
				// Each item slot whose item has a nonzero animationSeq sets it. The last such slot
				// wins, and animationSeq stays 0 if none does.
				if (equipIds[slot] >= 512 && equipIds[slot] - 512 < ItemDefinition.count) {
					int seq = ItemDefinition.forId(equipIds[slot] - 512).animationSeq;
					if (seq != 0) {
						animationSeq = seq;
					}
				}
			}
		}
		for (int slot = 0; slot < 5; slot++) {
			int value = buffer.readUnsignedByte();
			// Indices beyond the slot's colour table fall back to 0, so the builders never index
			// past Client.bodyColors[slot].
			if (value < 0 || value >= Client.bodyColors[slot].length) {
				value = 0;
			}
			colorIndices[slot] = value;
		}
		standAnimation = buffer.readUnsignedShort();
		// 65535 is stored as -1 for each of the seven animation ids read here.
		if (standAnimation == 65535) {
			standAnimation = -1;
		}
		turnAnimation = buffer.readUnsignedShort();
		if (turnAnimation == 65535) {
			turnAnimation = -1;
		}
		walkAnimation = buffer.readUnsignedShort();
		if (walkAnimation == 65535) {
			walkAnimation = -1;
		}
		turnAroundAnimation = buffer.readUnsignedShort();
		if (turnAroundAnimation == 65535) {
			turnAroundAnimation = -1;
		}
		turnRightAnimation = buffer.readUnsignedShort();
		if (turnRightAnimation == 65535) {
			turnRightAnimation = -1;
		}
		turnLeftAnimation = buffer.readUnsignedShort();
		if (turnLeftAnimation == 65535) {
			turnLeftAnimation = -1;
		}
		runAnimation = buffer.readUnsignedShort();
		if (runAnimation == 65535) {
			runAnimation = -1;
		}
		displayName = TextUtil.formatName(TextUtil.longToName(buffer.readLong()));
		rotation = buffer.readUnsignedByte();
		colour = buffer.readUnsignedShort();
		isLoaded = true;
		// Pack equipment, colours and variant into the model cache key
		key = 0L;
		// Twelve 4-bit shifts, five 3-bit shifts and one final shift make 64 bits, so slot 0 ends
		// in the top four bits. Fields are added, not masked, so wider values carry into the bits
		// above.
		for (int slot = 0; slot < 12; slot++) {
			key <<= 4;
			if (equipIds[slot] >= 256) {
				key += equipIds[slot] - 256;
			}
		}
		// Slots 0 and 1 are shifted by 60 and 56 bits, which pushes their high bits out of the
		// long. Adding them again shifted right by 4 and 8 lets those bits still change the key.
		if (equipIds[0] >= 256) {
			key += equipIds[0] - 256 >> 4;
		}
		if (equipIds[1] >= 256) {
			key += equipIds[1] - 256 >> 8;
		}
		for (int slot = 0; slot < 5; slot++) {
			key <<= 3;
			key += colorIndices[slot];
		}
		// The variant takes the lowest position after the five 3-bit colour fields.
		key <<= 1;
		key += variant;
	}

	/**
	 * Builds the posed body model. Transformed entities use their transformDefinition. Others assemble
	 * their 12 slots, cached by key in the modelCache shared by every instance.
	 */
	public final Graphic buildModel() {
		// The tweening branch also tracks the next frame, the frame length and the cycle so poses
		// can be blended. Otherwise it matches the branch below, except that bodies are scaled by
		// 132 before lighting.
		if (Client.tweening) {
			if (transformDefinition != null) {
				int primary = -1;
				int nextFrame = -1;
				int frameLength = 0;
				int cycle = 0;
				// An action animation drives the pose only once its delay is 0. Otherwise the
				// movement animation, if there is one, drives it.
				if (animation >= 0 && animationDelay == 0) {
					Sequence def = Sequence.cache[animation];
					primary = def.frames[animationFrame];
					nextFrame = def.frames[animationNextFrame];
					frameLength = def.frameLengths[animationFrame];
					cycle = animationCycle;
				} else if (movementAnimation >= 0) {
					Sequence def = Sequence.cache[movementAnimation];
					primary = def.frames[movementFrame];
					nextFrame = def.frames[movementNextFrame];
					frameLength = def.frameLengths[movementFrame];
					cycle = movementCycle;
				}
				return transformDefinition.getTransformedModel(-1, primary, null, nextFrame, frameLength, cycle);
			}
			long key = this.key;
			int primary = -1;
			int nextFrame = -1;
			int frameLength = 0;
			int cycle = 0;
			int movementFrameId = -1;
			int slot5Item = -1;
			int slot3Item = -1;
			if (animation >= 0 && animationDelay == 0) {
				Sequence def = Sequence.cache[animation];
				primary = def.frames[animationFrame];
				nextFrame = def.frames[animationNextFrame];
				frameLength = def.frameLengths[animationFrame];
				cycle = animationCycle;
				// The movement frame is kept for interleaving only when the movement animation is
				// not the stand animation.
				if (movementAnimation >= 0 && movementAnimation != standAnimation) {
					movementFrameId = Sequence.cache[movementAnimation].frames[movementFrame];
				}
				if (def.itemOverrideSlot5 >= 0) {
					slot5Item = def.itemOverrideSlot5;
					// Each override adds its difference from the equipped item at bit 40 or 48, so
					// the overridden body gets its own cache entry. Example: item 600 over an
					// equipped 520 adds 80 << 40.
					key += (long) (slot5Item - equipIds[5]) << 40;
				}
				if (def.itemOverrideSlot3 >= 0) {
					slot3Item = def.itemOverrideSlot3;
					key += (long) (slot3Item - equipIds[3]) << 48;
				}
			} else if (movementAnimation >= 0) {
				Sequence def = Sequence.cache[movementAnimation];
				primary = def.frames[movementFrame];
				nextFrame = def.frames[movementNextFrame];
				frameLength = def.frameLengths[movementFrame];
				cycle = movementCycle;
			}
			Graphic model = (Graphic) modelCache.get(key);
			if (model == null) {
				boolean missing = false;
				for (int slot = 0; slot < 12; slot++) {
					int itemId = equipIds[slot];
					if (slot3Item >= 0 && slot == 3) {
						itemId = slot3Item;
					}
					if (slot5Item >= 0 && slot == 5) {
						itemId = slot5Item;
					}
					if (itemId >= 256 && itemId < 512 && !IdentityKit.kits[itemId - 256].isModelReady()) {
						missing = true;
					}
					if (itemId >= 512 && !ItemDefinition.forId(itemId - 512).isModelReady(variant)) {
						missing = true;
					}
				}
				// While any part is not ready, the last model this instance built stands in. With
				// none cached, the entity is not drawn.
				if (missing) {
					if (fallbackKey != -1L) {
						model = (Graphic) modelCache.get(fallbackKey);
					}
					if (model == null) {
						return null;
					}
				}
			}
			if (model == null) {
				Graphic[] parts = new Graphic[12];
				int count = 0;
				for (int slot = 0; slot < 12; slot++) {
					int itemId = equipIds[slot];
					if (slot3Item >= 0 && slot == 3) {
						itemId = slot3Item;
					}
					if (slot5Item >= 0 && slot == 5) {
						itemId = slot5Item;
					}
					if (itemId >= 256 && itemId < 512) {
						Graphic part = IdentityKit.kits[itemId - 256].getModel();
						if (part != null) {
							parts[count++] = part;
						}
					}
					if (itemId >= 512) {
						Graphic part = ItemDefinition.forId(itemId - 512).getModel(variant);
						if (part != null) {
							parts[count++] = part;
						}
					}
				}
				// Only parts that returned a model are merged, so count can be less than 12.
				model = new Graphic(count, parts);
				for (int slot = 0; slot < 5; slot++) {
					// Index 0 is skipped because it would recolour a colour to itself. Slot 1 also
					// recolours skin.
					if (colorIndices[slot] != 0) {
						model.recolor(Client.bodyColors[slot][0], Client.bodyColors[slot][colorIndices[slot]]);
						if (slot == 1) {
							model.recolor(Client.skinColors[0], Client.skinColors[colorIndices[slot]]);
						}
					}
				}
				model.prepareSkeleton();
				model.scale(132, 132, 132);
				model.light(64, 850, -30, -50, -30, true);
				modelCache.put(model, key);
				// Remembered so that later frames can fall back to this model while a changed
				// outfit loads.
				fallbackKey = key;
			}
			if (skipTransform) {
				return model;
			}
			// Every posed call writes into the one Graphic.shared object, so each result is
			// overwritten by the next call. The cached model itself stays unposed.
			Graphic result = Graphic.shared;
			result.copyFrom(model, AnimationFrame.isEmpty(primary) & AnimationFrame.isEmpty(movementFrameId));
			// When both frames are present, they are interleaved by the action's interleaveOrder.
			// Otherwise the action frame is blended toward the next one when there is one, or else
			// applied alone, even as -1.
			if (primary != -1 && movementFrameId != -1) {
				result.applyInterleavedFrames(Sequence.cache[animation].interleaveOrder, movementFrameId, primary);
			} else if (primary != -1 && nextFrame != -1) {
				result.applyInterpolatedFrame(primary, nextFrame, frameLength, cycle);
			} else {
				result.applyFrame(primary);
			}
			result.updateBounds();
			result.vertexGroups = null;
			result.faceGroups = null;
			return result;
		}
		if (transformDefinition != null) {
			int primary = -1;
			if (animation >= 0 && animationDelay == 0) {
				primary = Sequence.cache[animation].frames[animationFrame];
			} else if (movementAnimation >= 0) {
				primary = Sequence.cache[movementAnimation].frames[movementFrame];
			}
			// The frame is chosen as in the tweening branch, but a single frame is passed and
			// nothing is blended.
			return transformDefinition.getAnimatedModel(-1, primary, null);
		}
		long key = this.key;
		int primary = -1;
		int movementFrameId = -1;
		int slot5Item = -1;
		int slot3Item = -1;
		if (animation >= 0 && animationDelay == 0) {
			Sequence def = Sequence.cache[animation];
			primary = def.frames[animationFrame];
			if (movementAnimation >= 0 && movementAnimation != standAnimation) {
				movementFrameId = Sequence.cache[movementAnimation].frames[movementFrame];
			}
			if (def.itemOverrideSlot5 >= 0) {
				slot5Item = def.itemOverrideSlot5;
				key += (long) (slot5Item - equipIds[5]) << 40;
			}
			if (def.itemOverrideSlot3 >= 0) {
				slot3Item = def.itemOverrideSlot3;
				key += (long) (slot3Item - equipIds[3]) << 48;
			}
		} else if (movementAnimation >= 0) {
			primary = Sequence.cache[movementAnimation].frames[movementFrame];
		}
		Graphic model = (Graphic) modelCache.get(key);
		if (model == null) {
			boolean missing = false;
			for (int slot = 0; slot < 12; slot++) {
				int itemId = equipIds[slot];
				if (slot3Item >= 0 && slot == 3) {
					itemId = slot3Item;
				}
				if (slot5Item >= 0 && slot == 5) {
					itemId = slot5Item;
				}
				if (itemId >= 256 && itemId < 512 && !IdentityKit.kits[itemId - 256].isModelReady()) {
					missing = true;
				}
				if (itemId >= 512 && !ItemDefinition.forId(itemId - 512).isModelReady(variant)) {
					missing = true;
				}
			}
			if (missing) {
				if (fallbackKey != -1L) {
					model = (Graphic) modelCache.get(fallbackKey);
				}
				if (model == null) {
					return null;
				}
			}
		}
		if (model == null) {
			Graphic[] parts = new Graphic[12];
			int count = 0;
			for (int slot = 0; slot < 12; slot++) {
				int itemId = equipIds[slot];
				if (slot3Item >= 0 && slot == 3) {
					itemId = slot3Item;
				}
				if (slot5Item >= 0 && slot == 5) {
					itemId = slot5Item;
				}
				if (itemId >= 256 && itemId < 512) {
					Graphic part = IdentityKit.kits[itemId - 256].getModel();
					if (part != null) {
						parts[count++] = part;
					}
				}
				if (itemId >= 512) {
					Graphic part = ItemDefinition.forId(itemId - 512).getModel(variant);
					if (part != null) {
						parts[count++] = part;
					}
				}
			}
			model = new Graphic(count, parts);
			for (int slot = 0; slot < 5; slot++) {
				if (colorIndices[slot] != 0) {
					model.recolor(Client.bodyColors[slot][0], Client.bodyColors[slot][colorIndices[slot]]);
					if (slot == 1) {
						model.recolor(Client.skinColors[0], Client.skinColors[colorIndices[slot]]);
					}
				}
			}
			model.prepareSkeleton();
			model.light(64, 850, -30, -50, -30, true);
			modelCache.put(model, key);
			fallbackKey = key;
		}
		if (skipTransform) {
			return model;
		}
		Graphic result = Graphic.shared;
		result.copyFrom(model, AnimationFrame.isEmpty(primary) & AnimationFrame.isEmpty(movementFrameId));
		// Without tweening, movementFrameId holds the movement frame and is interleaved with the action
		// frame. No blending toward a next frame happens here.
		if (primary != -1 && movementFrameId != -1) {
			result.applyInterleavedFrames(Sequence.cache[animation].interleaveOrder, movementFrameId, primary);
		} else if (primary != -1) {
			result.applyFrame(primary);
		}
		result.updateBounds();
		result.vertexGroups = null;
		result.faceGroups = null;
		return result;
	}

	@Override
	public final boolean isReady() {
		return isLoaded;
	}

	/**
	 * Builds an unposed body from each part's simple model, with no cache, no fallback and no
	 * lighting. Any part that is not ready makes it return null.
	 */
	public final Graphic buildSimpleModel() {
		if (!isLoaded) {
			return null;
		}
		if (transformDefinition != null) {
			return transformDefinition.getAlternateModel();
		}
		boolean missing = false;
		for (int slot = 0; slot < 12; slot++) {
			int itemId = equipIds[slot];
			if (itemId >= 256 && itemId < 512 && !IdentityKit.kits[itemId - 256].isSimpleModelReady()) {
		missing = true;
			}
			if (itemId >= 512 && !ItemDefinition.forId(itemId - 512).isSimpleModelReady(variant)) {
		missing = true;
			}
		}
		if (missing) {
			return null;
		}
		Graphic[] parts = new Graphic[12];
		int count = 0;
		for (int slot = 0; slot < 12; slot++) {
			int itemId = equipIds[slot];
			if (itemId >= 256 && itemId < 512) {
				Graphic part = IdentityKit.kits[itemId - 256].getSimpleModel();
				if (part != null) {
					parts[count++] = part;
				}
			}
			if (itemId >= 512) {
				Graphic part = ItemDefinition.forId(itemId - 512).getSimpleModel(variant);
				if (part != null) {
					parts[count++] = part;
				}
			}
		}
		Graphic model = new Graphic(count, parts);
		for (int slot = 0; slot < 5; slot++) {
			if (colorIndices[slot] != 0) {
				model.recolor(Client.bodyColors[slot][0], Client.bodyColors[slot][colorIndices[slot]]);
				if (slot == 1) {
					model.recolor(Client.skinColors[0], Client.skinColors[colorIndices[slot]]);
				}
			}
		}
		return model;
	}

	/**
	 * fallbackKey starts at -1 so buildModel knows nothing has been cached yet. isLoaded stays
	 * false until decode runs.
	 */
	SceneLoc() {
		seqIndex = -1;
		fallbackKey = -1L;
		skipTransform = false;
		colorIndices = new int[5];
		isLoaded = false;
		equipIds = new int[12];
	}

	static {
		// One cache of 260 entries serves every SceneLoc.
		modelCache = new LruCache(260);
	}
}
