package spine.attachments;

import spinehandler.Skin;

/**
 * Creates each attachment kind for a skin. Bounding boxes take no path.
 */
public interface AttachmentLoader {
    RegionAttachment newRegionAttachment(Skin skin, String name, String path);

    MeshAttachment newMeshAttachment(Skin skin, String name, String path);

    SkinnedMeshAttachment newSkinnedMeshAttachment(Skin skin, String name, String path);

    BoundingBoxAttachment newBoundingBoxAttachment(Skin skin, String name);
}
