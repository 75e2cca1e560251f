/*
 * Checks by reflection that the generated R ids follow the resource id layout. Every non-styleable
 * id must carry package byte 0x7f, every class needs a type byte of its own, and no id may repeat.
 * A second test checks that each styleable int[] is strictly ascending and that each index field
 * picks its own attr id, from R.attr or from the framework table.
 */
package com.ixrera.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class RTest {

    /** The framework attrs that R.styleable names as <Array>_android_<attr>, with their android.R.attr ids. */
    private static final Map<String, Integer> FRAMEWORK_ATTRS = new HashMap<>();
    static {
        FRAMEWORK_ATTRS.put("fadingEdgeLength", 0x010100e0);
        FRAMEWORK_ATTRS.put("divider", 0x01010129);
        FRAMEWORK_ATTRS.put("requiresFadingEdge", 0x010103a5);
    }

    @Test
    public void everyIdHasPackageAndOwnTypeByteAndIsUnique() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            // The first field of a class fixes its type byte, and every later field must match it.
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                // Unsigned shift, so 0x7f0b0001 gives 0x7f.
                assertEquals(name + " package byte", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // For 0x7f0b0001 this yields 0x0b.
                    typeByte = (id >> 16) & 0xff;
                    // put returns the earlier owner, so a non-null result means two classes share
                    // a type byte.
                    String other = typeOwners.put(typeByte, type.getSimpleName());
                    assertNull(type.getSimpleName() + " shares its type byte with " + other, other);
                }
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                String other = idOwners.put(id, name);
                assertNull(name + " has the id of " + other, other);
            }
        }
        // A class with no fields never sets a type byte, so only classes with fields count toward
        // the ten.
        assertEquals(10, typeOwners.size());
    }

    @Test
    public void everyStyleableIndexPicksItsOwnAttrFromSortedArray() throws Exception {
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                int[] array = (int[]) field.get(null);
                for (int i = 1; i < array.length; i++) {
                    // A strict comparison, so a repeated id fails the test as well.
                    assertTrue(field.getName() + " is not sorted at " + i, array[i - 1] < array[i]);
                }
                arrays.put(field.getName(), array);
            }
        }
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            // For GFFloatingActionButton_fabIcon the array is GFFloatingActionButton and the attr
            // is fabIcon; android_divider resolves through FRAMEWORK_ATTRS instead.
            String arrayName = name.substring(0, name.indexOf('_'));
            String attr = name.substring(arrayName.length() + 1);
            int[] array = arrays.get(arrayName);
            assertNotNull(name + " has no array", array);
            int index = field.getInt(null);
            // A missing R.attr field makes getField throw, which fails the test.
            int expected = attr.startsWith("android_")
                    ? FRAMEWORK_ATTRS.get(attr.substring("android_".length()))
                    : R.attr.class.getField(attr).getInt(null);
            assertEquals(name, expected, array[index]);
        }
    }
}
