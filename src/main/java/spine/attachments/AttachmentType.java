/*
 * Lists attachment kinds; values caches the array that values() returns.
 */
package spine.attachments;

public enum AttachmentType {
    region, boundingbox, mesh, skinnedmesh;

    public static AttachmentType[] values = values();
}
