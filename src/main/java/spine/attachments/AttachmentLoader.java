/*
 * Declares factory calls that build each attachment kind for a skin. Region, mesh and skinned mesh
 * attachments take an atlas path besides the name; bounding boxes take only a name.
 */
package spine.attachments;

import com.esotericsoftware.spine.Skin;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.esotericsoftware.spine.attachments.MeshAttachment;
import com.esotericsoftware.spine.attachments.RegionAttachment;

public interface AttachmentLoader {
    RegionAttachment newRegionAttachment(Skin skin, String name, String path);

    MeshAttachment newMeshAttachment(Skin skin, String name, String path);

    SkinnedMeshAttachment newSkinnedMeshAttachment(Skin skin, String name, String path);

    BoundingBoxAttachment newBoundingBoxAttachment(Skin skin, String name);
}
