/*
 * An XML characters event that reports type CHARACTERS but carries no text. getData, toString and
 * writeAsEncodedUnicode produce nothing, and every type test except isCharacters is false. The
 * wrapped event is consulted only for its location. asCharacters returns this, while the start and
 * end conversions throw ClassCastException.
 */
package com.valronor.reaxysapi.interactions;

import java.io.Writer;

import javax.xml.namespace.QName;
import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.events.Characters;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;

/**
 * A characters event without text of its own. Adding it to an XMLEventWriter makes the writer
 * close a pending start tag; the caller then writes the escaped text of the wrapped event itself.
 */
public class DummyCharactersWrapper implements Characters {

    /**
     * Read only by getLocation; its text is never copied into this event.
     */
    private final Characters wrapped;

    public DummyCharactersWrapper(Characters wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Returns empty rather than the wrapped data, so the text reaches output only through whoever
     * holds the wrapped event.
     */
    @Override
    public String getData() {
        return "";
    }

    @Override
    public boolean isWhiteSpace() {
        return false;
    }

    @Override
    public boolean isCData() {
        return false;
    }

    @Override
    public boolean isIgnorableWhiteSpace() {
        return false;
    }

    @Override
    public int getEventType() {
        return XMLStreamConstants.CHARACTERS;
    }

    @Override
    public Location getLocation() {
        return wrapped.getLocation();
    }

    @Override
    public boolean isStartElement() {
        return false;
    }

    @Override
    public boolean isAttribute() {
        return false;
    }

    @Override
    public boolean isNamespace() {
        return false;
    }

    @Override
    public boolean isEndElement() {
        return false;
    }

    @Override
    public boolean isEntityReference() {
        return false;
    }

    @Override
    public boolean isProcessingInstruction() {
        return false;
    }

    @Override
    public boolean isCharacters() {
        return true;
    }

    @Override
    public boolean isStartDocument() {
        return false;
    }

    @Override
    public boolean isEndDocument() {
        return false;
    }

    /**
     * Follows the XMLEvent contract, which throws ClassCastException when an event is converted to
     * a kind it is not.
     */
    @Override
    public StartElement asStartElement() {
        throw new ClassCastException("Characters event is not a start element");
    }

    @Override
    public EndElement asEndElement() {
        throw new ClassCastException("Characters event is not an end element");
    }

    @Override
    public Characters asCharacters() {
        return this;
    }

    /**
     * No schema type applies to this event.
     */
    @Override
    public QName getSchemaType() {
        return null;
    }

    /**
     * Writes nothing, so serialising this event adds no characters to the writer.
     */
    @Override
    public void writeAsEncodedUnicode(Writer writer) {
        // no text of its own
    }

    @Override
    public String toString() {
        return "";
    }
}
