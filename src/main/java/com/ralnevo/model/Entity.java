/*
 * Empty base type with no fields or methods, extended by SearchItem.
 */
package com.ralnevo.model;

public class Entity {
}
