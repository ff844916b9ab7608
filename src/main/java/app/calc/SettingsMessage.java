/*
 * Message holding a name, two flags and a count, with field presence tracked as bits in bitField.
 * The static setName writes the name and marks it present. dynamicMethod answers the base class's
 * requests for new instances, builders, message info, the shared default instance and a lazily
 * created parser. The static block registers DEFAULT_INSTANCE with the base class when the class
 * loads.
 */
package app.calc;

public final class SettingsMessage extends
		GeneratedMessageLite<SettingsMessage, SettingsMessage.Builder>
		implements MessageOrBuilder {

	public static SettingsMessage getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	/**
	 * Presence bits: 1 name, 2 enabled, 4 pending, 8 count; only bit 1 is set anywhere in this
	 * class.
	 */
	private int bitField;
	private String name;
	private boolean enabled;
	private boolean pending;
	private int count;

	/**
	 * Initialized before the static block at the end runs, since static initializers run in
	 * textual order, so the registered instance is not null.
	 */
	private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();

	public static final class Builder extends
			GeneratedMessageLite.MessageBuilder<SettingsMessage, Builder>
			implements MessageOrBuilder {
		public Builder() {
			// Every builder starts from the shared default instance; getName reads through the
			// base class's instance.
			super(SettingsMessage.getDefaultInstance());
		}

		public String getName() {
			return instance.getName();
		}

	}

	public SettingsMessage() {
		name = "";
	}

	public static void setName(SettingsMessage message,
			@SuppressWarnings("hiding") String name) {
		// Throws NullPointerException on a null name before bitField or the field change.
		name.getClass();
		// Marks the name present even when it is set to the empty string.
		message.bitField |= 1;
		message.name = name;
	}

	/**
	 * @return the Name value
	 */
	public String getName() {
		return this.name;
	}
	
	/**
	 * @return the Enabled value
	 */
	public boolean isEnabled() {
		return this.enabled;
	}
	
	/**
	 * @return the Pending value
	 */
	public boolean isPending() {
		return this.pending;
	}

	public boolean hasEnabled() {
		return (this.bitField & 2) != 0;
	}

	public boolean hasPending() {
		return (this.bitField & 4) != 0;
	}

	public boolean hasCount() {
		return (this.bitField & 8) != 0;
	}

	/**
	 * @return the Count value
	 */
	public int getCount() {
		return this.count;
	}

	@Override
	public final Object dynamicMethod(int method) {
		// method is one-based; MethodSwitchMap.ordinals maps it to the case numbers below.
		switch (MethodSwitchMap.ordinals[method - 1]) {
		case 1: {
			// new mutable instance
			return new SettingsMessage();
		}
		case 2: {
			// new builder
			return new Builder();
		}
		case 3: {
			// message info
			Object[] objects = new Object[] { "", "", "", "", "" };
			String info = "";
			return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
		}
		case 4: {
			// default instance
			return DEFAULT_INSTANCE;
		}
		case 5: {
			// lazily created parser
			Parser<SettingsMessage> parser = PARSER;
			// Double-checked locking: the volatile PARSER is read again under the class lock, so
			// concurrent first calls create only one parser.
			if (parser == null) {
				synchronized (SettingsMessage.class) {
					parser = PARSER;
					if (parser == null) {
						parser = new DefaultInstanceBasedParser<>();
						PARSER = parser;
					}
				}
			}
			return parser;
		}
		case 6: {
			// memoized "is initialized" state
			return Byte.valueOf((byte) 1);
		}
		case 7: {
			return null;
		}
		default: {
			throw new UnsupportedOperationException();
		}
		}
	}

	private volatile static Parser<SettingsMessage> PARSER;

	static {
		registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
	}
}
