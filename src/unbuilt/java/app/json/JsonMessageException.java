package app.json;

import runtime.Intrinsics;

/// Variant of [JsonDecodingException] that only takes a message.
public final class JsonMessageException extends JsonDecodingException
{
	public JsonMessageException(String message)
	{
		// Java requires super first, so a null message reaches the superclass before this check
		// throws.
		super(message);
		Intrinsics.checkNotNullParameter(message, "message");
	}
}
