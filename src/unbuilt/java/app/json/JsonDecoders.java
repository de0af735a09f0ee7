/*
 * Turns an already parsed JSON tree into a value using a deserialization strategy. decodeElement
 * picks a tree decoder that matches the element's kind. decodeDiscriminated always reads an object
 * and tells its decoder which property names the concrete type.
 */
package app.json;

import errors.IllegalBranchException;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonLiteral;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import serialization.DeserializationStrategy;

import runtime.Intrinsics;

public abstract class JsonDecoders
{
	///
	/// Deserializes [element] using [deserializer].
	///
	public static Object decodeElement(
			final Json json,
			final JsonElement element,
			final DeserializationStrategy deserializer
	)
	{
		Intrinsics.checkNotNullParameter(json, "json");
		Intrinsics.checkNotNullParameter(element, "element");
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");

		final TreeDecoder decoder;

		// Objects and arrays each get their own decoder. Literals and JSON null share the
		// primitive decoder, and any other element kind throws IllegalBranchException.
		if (element instanceof JsonObject) {
			decoder = new ObjectTreeDecoder(json, (JsonObject) element, null, null, 12, null);
		} else if (element instanceof JsonArray) {
			decoder = new ArrayTreeDecoder(json, (JsonArray) element);
		} else if (element instanceof JsonLiteral || element.equals(JsonNull.INSTANCE)) {
			decoder = new PrimitiveTreeDecoder(json, (JsonPrimitive) element, null, 4, null);
		} else {
			throw new IllegalBranchException();
		}

		return decoder.decodeSerializableValue(deserializer);
	}

	/// Decodes [element] as an object whose type is selected by the [discriminator] property.
	public static Object decodeDiscriminated(
			final Json json,
			final String discriminator,
			final JsonObject element,
			final DeserializationStrategy deserializer
	)
	{
		Intrinsics.checkNotNullParameter(json, "<this>");
		Intrinsics.checkNotNullParameter(discriminator, "discriminator");
		Intrinsics.checkNotNullParameter(element, "element");
		Intrinsics.checkNotNullParameter(deserializer, "deserializer");

		// The discriminator property name and the strategy's descriptor are passed to the decoder,
		// which then decodes through that same strategy.
		ObjectTreeDecoder decoder =
				new ObjectTreeDecoder(json, element, discriminator, deserializer.getDescriptor());

		return decoder.decodeSerializableValue(deserializer);
	}
}
